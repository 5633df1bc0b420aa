/*
 * Custom view that draws the floating ball icon in one of three states: clicked (a left or right
 * bitmap scaled into mClickRect), dragging, or idle. Callers change state through setDragState,
 * setClickState and setMsgReadState. Each of these stores flags and calls invalidate, so onDraw
 * repaints. The read flag is static, so every instance shares it and it outlives any single view.
 */
package com.bg.bg_sdk.view.floatball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.dexcore.core.ResHelper;
import com.bg.bg_sdk.util.ResourceUtil;

public class FloatBall extends View{

	static boolean ifRead = false;//新消息检测，是否已读，true为已读
	public int width; // 悬浮球的宽
	public int height; // 悬浮球的高
	boolean isDrag = false; // 是否是拖动状态
	boolean isClick; // 是否是点击状态
	boolean isLeft;
	boolean ifDrawRedPoint = true;

	private Rect mDestRect; // 显示的目标矩
	private Rect mSrcRect; // 显示的图标矩
	private Rect mClickRect; // 显示的点击矩形
	private Paint fbPaint; // 画笔

	private Bitmap fbActiveBitmap; // 正常显示状态的图
	private Bitmap fbSlientBitmap; // 暂停状态的图
	private Bitmap fbClickBitmap_left; // 点击后状态的图
	private Bitmap fbClickBitmap_right; // 点击后状态的图
	private Rect mClickRect2;
	public FloatBall(Context context, boolean isLeft) {
		super(context);
		mContext = context;
		this.isLeft = isLeft;
		init();
	}
	
	Context mContext;

	// 初始化画笔和图片
	private void init() {
		fbPaint = new Paint();
		// Bitmaps are decoded from the Resources that ResHelper provides for the SDK context. The
		// drawable ids come from ResourceUtil using this view's context.
		Resources fbResources = ResHelper.getInstance(BGSdk.getInstance().getContext()).getResources();

		fbActiveBitmap = BitmapFactory.decodeResource(fbResources,ResourceUtil.getDrawableId(mContext,"bg_icon"));
		
		// The view's size is the bitmap's pixel size. FloatBallManager uses width and height to
		// size its window and to place it at the right edge.
		width = fbActiveBitmap.getWidth();
		height = fbActiveBitmap.getHeight();

		mSrcRect = new Rect(0, 0, width, height);
		mDestRect = new Rect(0, 0, width, height);

		fbSlientBitmap = BitmapFactory.decodeResource(fbResources, ResourceUtil.getDrawableId(mContext,"bg_icon"));
		fbClickBitmap_left = BitmapFactory.decodeResource(fbResources, ResourceUtil.getDrawableId(mContext,"bg_icon"));
		fbClickBitmap_right = BitmapFactory.decodeResource(fbResources, ResourceUtil.getDrawableId(mContext,"bg_icon"));
		int click_width = fbClickBitmap_right.getWidth();
		int click_height = fbClickBitmap_right.getHeight();
		mClickRect = new Rect(0, 0, click_width, click_height);
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Click state takes precedence over drag state. With a null source rect, the whole bitmap
		// is scaled into mClickRect.
		if (isClick) {
			if(isLeft){
				canvas.drawBitmap(fbClickBitmap_left, null, mClickRect, fbPaint);
			}else {
				canvas.drawBitmap(fbClickBitmap_right, null, mClickRect, fbPaint);
			}
		} else {

			if (isDrag) {
				canvas.drawBitmap(fbActiveBitmap, mSrcRect, mDestRect, fbPaint);
			} else {
				canvas.drawBitmap(fbSlientBitmap, mSrcRect, mDestRect, fbPaint);
			}
		}
		
	}
	

	// 设置拖动状态
	public void setDragState(boolean isDraging) {
		this.isDrag = isDraging;
		// Any drag update clears the click state, so the normal bitmaps are drawn again.
		this.isClick = false;
		invalidate();
	}

	/**
	 * 设置点击状态
	 * @param isClick 是否点击
	 * @param isLeft 浮球的方向
	 */
	public void setClickState(boolean isClick, boolean isLeft) {
		this.isClick = isClick;
		this.isLeft = isLeft;
		invalidate();
	}

	public void setMsgReadState(boolean isRead, boolean isLeft) {
		ifRead = isRead;
		this.isLeft = isLeft;
		invalidate();
	}

	public boolean getIfRead(){
		return ifRead;
	}
	
}
