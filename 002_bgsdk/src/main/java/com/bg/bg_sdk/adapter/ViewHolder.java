/*
 * Groups two image views and one text view so they can be stored together.
 */
package com.bg.bg_sdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    ImageView icon;
    TextView textView;
    ImageView imageView;
}
