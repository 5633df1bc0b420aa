/*
 * Manages the floating ball window for one Activity. It restores the side and vertical position
 * from SharedPreferences, then adds the FloatBall to the WindowManager as a dialog attached to the
 * Activity's window. The ball follows the finger and snaps to the nearer side on release, and the
 * position is then saved. After each release or show, sendAnimMsg schedules a hide that slides the
 * ball 20dp past its edge three seconds later; a touch slides it back. The flags isUp, isHidden
 * and isLeft are shared by the touch listener and the Handler.
 */
package com.bg.bg_sdk.view.floatball;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bg.bg_sdk.fun.personal_center.view.PcView;
import com.bg.bg_sdk.util.PhoneUtil;

/**
 * ============================================================<br>
 * 悬浮球管理类
 * ============================================================<br>
*/
public class FloatBallManager extends FrameLayout {

	/**
	 * Single instance kept while its Activity lives; later calls ignore their context and reuse
	 * that Activity until it finishes or is destroyed.
	 */
	private static FloatBallManager instance;

	/**
	 * True while no finger is on the ball. A pending hide only acts when it is true, so a hide
	 * that fires mid-touch does nothing.
	 */
	private boolean isUp = true;
	
	FloatBall floatBall;
	// 特殊类型的窗口layoutparams
	WindowManager.LayoutParams floatBallParams;
	WindowManager.LayoutParams floatMenuParams;
	WindowManager windowManager;

	private boolean isAddView;
	private boolean isHidden;
	private boolean isLeft = true;

	// 悬浮球距屏幕顶部的位置
	private float mPosition;
	private SharedPreferences mSharedPreferences;
    private boolean isBallShow;

	// 悬浮球处理handler
	private Handler mHandler = new Handler() {

		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case  FloatWindowConstants.MSGWHAT.FLOATBALL_HIDE_WHAT:
				if (isUp && !isHidden) {
					// Left-side balls slide 20dp to the left and right-side balls 20dp to the
					// right, tucking past their edge.
					if (isLeft) {
						ObjectAnimator.ofFloat(
								floatBall,
								"translationX",
								0,
								-PhoneUtil.dipToPixels(mContext,
										20)).setDuration(500).start();
					} else {
						ObjectAnimator.ofFloat(floatBall, "translationX", 0,
								PhoneUtil.dipToPixels(mContext,
										20)).setDuration(500).start();
					}
					isHidden = true;
				}
				break;
			case  FloatWindowConstants.MSGWHAT.FLOATBALL_SHOW_WHAT:
				// ACTION_DOWN sends this only when isHidden is set. The animation reverses the
				// hide, from the 20dp offset back to 0.
				if (!isUp) {
					if (isLeft) {
						ObjectAnimator
								.ofFloat(
										floatBall,
										"translationX",
										-PhoneUtil
												.dipToPixels(mContext, 20), 0)
								.setDuration(500).start();
					} else {
						ObjectAnimator
								.ofFloat(floatBall, "translationX",
										PhoneUtil
												.dipToPixels(mContext, 20), 0)
								.setDuration(500).start();
					}
					isHidden = false;
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};

	};
	View view = this;
	WindowManager.LayoutParams wmParams;

	private FloatBallManager(Context context) {
		super(context);
		// Precondition: context must be an Activity, or this cast throws. The Activity supplies
		// the prefs and the window token.
		mContext = (Activity) context;
		
		init();
	}

	public static FloatBallManager getInstance(Context context) {
		if (instance == null || instance.mContext.isFinishing() || instance.mContext.isDestroyed()) {
			instance = new FloatBallManager(context);
		}
		return instance;
	}

	Activity mContext;

	private void getFloatBallConfig() {
		isLeft = mSharedPreferences.getBoolean(FloatWindowConstants.FloatBallConfig.ALIGN, true);
        // Defaults are the left side and position 0.1, which becomes y 0 after the int cast in
        // showFloatBall.
        mPosition = mSharedPreferences.getFloat(FloatWindowConstants.FloatBallConfig.POSITION, 0.1f);
	}

	private void savePosition(float position) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(FloatWindowConstants.PREFS_FILE, Context.MODE_PRIVATE).edit();
        editor.putFloat(FloatWindowConstants.FloatBallConfig.POSITION, position);
        editor.putBoolean(FloatWindowConstants.FloatBallConfig.ALIGN, isLeft);
        // commit writes synchronously on the calling thread.
        editor.commit();
	}

	private void init() {
		mSharedPreferences = mContext.getSharedPreferences(FloatWindowConstants.PREFS_FILE, Context.MODE_PRIVATE);
		getFloatBallConfig();

		floatBall = new FloatBall(mContext, isLeft);
		windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		floatBall.setOnTouchListener(onTouchListener);
		floatBall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isHidden) {
                    showPcDialog();
				}
			}
		});

		// wmParams belongs to this FrameLayout, which sendAnimMsg adds as its own window.
		// FLAG_NOT_TOUCHABLE lets touches pass through that window.
		wmParams = new WindowManager.LayoutParams();

		wmParams.format = PixelFormat.TRANSLUCENT; // 设置图片格式，效果为背景透明
		// 设置Window flag
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

		wmParams.gravity = Gravity.CENTER;
		wmParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		wmParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
	}

	// 打开个人中心
	private void showPcDialog() {
		new PcView (mContext).show();

	}

	// 悬浮球拖动，点击事件
	OnTouchListener onTouchListener = new OnTouchListener() {
		float downX;
		float downY;
		float lastX;
		float lastY;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Marking a touch in progress blocks the Handler's hide. If the ball is already
				// tucked away, the show message slides it back.
				isUp = false;
				if (isHidden) {
					mHandler.sendEmptyMessage( FloatWindowConstants.MSGWHAT.FLOATBALL_SHOW_WHAT);
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
				downX = event.getRawX();
				downY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				isUp = false;
				float dx = event.getRawX() - lastX;
				float dy = event.getRawY() - lastY;
				// Moves the window by the finger's change since the last event. The float delta is
				// truncated when it is added to the int coordinate.
				floatBallParams.x += dx;
				floatBallParams.y += dy;
				floatBall.setDragState(true);
				windowManager.updateViewLayout(floatBall, floatBallParams);
				lastX = event.getRawX();
				lastY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				boolean isChange = false;
				isUp = true;
				
				// Re-arms the three-second auto-hide for this release.
				sendAnimMsg();
				float x = event.getRawX();
				float y = event.getRawY();
				// Snaps to the nearer side based on the release point. For example, on a
				// 1080px-wide screen with a 120px ball, releasing at x 600 sets isLeft false and x
				// 960, while releasing at x 300 sets x 0.
				if (x < getScreenWidth() / 2) {
					if (!isLeft) {
						isChange = true;
					}
					isLeft = true;
					x = 0;
				} else {
					if (isLeft) {
						isChange = true;
					}
					isLeft = false;
					x = getScreenWidth() - floatBall.width;
				}

				// Only a side change pushes the new side into the ball view.
				if (isChange) {
					floatBall.setMsgReadState(floatBall.getIfRead(), isLeft);
				}
				floatBallParams.x = (int) x;
				floatBall.setDragState(false);
				
				windowManager.updateViewLayout(floatBall, floatBallParams);
				// Stores the raw finger y, which showFloatBall later restores as the window's y.
				savePosition(y);
				// A release counts as a drag if either axis moved over 6px from the press point;
				// otherwise false lets the click listener fire.
				if (Math.abs(event.getRawX() - downX) > 6 || Math.abs(y - downY)>6) {
					return true;
				}
				break;
			default:
				break;
			}
			return false;
		}
	};

	public void showFloatBall() {
		// These params are built once per manager. A newly saved position is therefore only
		// applied when a new manager instance is created.
		if (floatBallParams == null) {
			floatBallParams = new WindowManager.LayoutParams();
			floatBallParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
			floatBallParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
			floatBallParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			// TYPE_APPLICATION_ATTACHED_DIALOG needs the Activity window's token. getWindowToken
			// returns null until the decor view is attached, so call this only after the
			// Activity's window is shown.
			floatBallParams.token = mContext.getWindow().getDecorView().getWindowToken();
			floatBallParams.width = floatBall.width;
			floatBallParams.height = floatBall.height;
			floatBallParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			floatBallParams.format = PixelFormat.RGBA_8888;
			if (isLeft) {
				floatBallParams.x = 0;
			} else {
				floatBallParams.x = getScreenWidth() - floatBall.width;
			}
			floatBallParams.y = (int) mPosition; // 原点是左上角。y为距离原点的位移
		}

		// 悬浮球所需成员变量在初始化时已经初始化

		if (floatBall != null && !isBallShow) {
			Log.e("mainthread",Thread.currentThread()+"add view");
			windowManager.addView(floatBall, floatBallParams);
			isBallShow = true;
			sendAnimMsg();
		}
		if (isBallShow) {
			floatBall.setVisibility(VISIBLE);
		}
	}
	
	public void hideFloatBall() {
		Log.e("mainthread",Thread.currentThread()+"开始前");
		if (floatBall != null && isBallShow) {
			// Posting runs setVisibility on the ball's UI thread. The view stays added, so
			// showFloatBall only has to make it visible again.
			floatBall.post(new Runnable() {
				@Override
				public void run() {
					Log.e("mainthread",Thread.currentThread()+"开始后");
					floatBall.setVisibility(GONE);
				}
			});
		}
	}

    public boolean getIfRead(){
        // With no ball, the state counts as read.
        return floatBall == null ? true : floatBall.getIfRead();
    }

	/**
	 * 悬浮球开始隐藏消息
	 */
	public void sendAnimMsg() {
		// Removes and re-adds this overlay window and cancels any pending hide, then schedules a
		// fresh hide three seconds out unless the ball is already hidden. WindowManager errors are
		// caught and only printed.
		try {
			if (isAddView) {
				windowManager.removeView(this);
				mHandler.removeMessages(FloatWindowConstants.MSGWHAT.FLOATBALL_HIDE_WHAT);
				isAddView = false;
			}
			if (!isHidden) {
				mHandler.sendEmptyMessageDelayed( FloatWindowConstants.MSGWHAT.FLOATBALL_HIDE_WHAT, 3000);
			}
			windowManager.addView(this, wmParams);
			isAddView = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	public int getScreenWidth() {
		Point outSize = new Point();
		Display d = windowManager.getDefaultDisplay();
		d.getSize(outSize);
		// Pixel width of the default display as reported by getSize. The edge snap and the
		// right-side placement both use it.
		return outSize.x;
	}

	@SuppressLint("NewApi")
	public int getScreenHeight() {
		Point outSize = new Point();
		Display d = windowManager.getDefaultDisplay();
		d.getSize(outSize);
		return outSize.y;
	}

}
