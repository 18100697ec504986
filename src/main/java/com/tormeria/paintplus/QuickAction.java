/*
 * Builds a popup of tappable rows, one per ActionItem, inside a PopupWindow wrapped around an
 * inflated container. addActionItem inflates a row into that container and binds its click to the
 * item's position and id, and show drops the window below an anchor. A row tap reports to the item
 * click listener, if one is set, and dismisses the window. Every dismissal, by a tap or by a touch
 * outside, reaches the dismiss listener through onDismiss.
 */
package com.tormeria.paintplus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Popup menu shown by an anchor view, one icon and title per ActionItem. A tap on an item reports
 * it to the item click listener and closes the popup.
 */
public class QuickAction implements PopupWindow.OnDismissListener {

	private final LayoutInflater mInflater;
	private final PopupWindow mWindow;
	private final ViewGroup mTrack;
	private final ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener mItemClickListener;
	private OnDismissListener mDismissListener;

	public QuickAction(Context context) {
		mInflater = LayoutInflater.from(context);
		// The container every row is added to; it is also the whole content of the window.
		mTrack = (ViewGroup) mInflater.inflate(R.layout.quickaction, null);
		// The last argument makes the window focusable, so it takes input while shown.
		mWindow = new PopupWindow(mTrack, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup close it.
		mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mWindow.setOutsideTouchable(true);
		mWindow.setOnDismissListener(this);
	}

	public void addActionItem(final ActionItem action) {
		// The position is the item's index at the moment it was added, so the first item reports
		// 0.
		final int pos = actionItems.size();
		actionItems.add(action);

		// Inflated against mTrack to get its layout params but not attached; the addView below
		// attaches it.
		View container = mInflater.inflate(R.layout.action_item, mTrack, false);
		((ImageView) container.findViewById(R.id.iv_icon)).setImageDrawable(action.icon);
		((TextView) container.findViewById(R.id.tv_title)).setText(action.title);
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(QuickAction.this, pos, action.actionId);
				}
				// The window closes on a tap even when no listener is set.
				mWindow.dismiss();
			}
		});
		mTrack.addView(container);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		mDismissListener = listener;
	}

	public void show(View anchor) {
		mWindow.showAsDropDown(anchor);
	}

	@Override
	public void onDismiss() {
		if (mDismissListener != null) {
			mDismissListener.onDismiss();
		}
	}

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}
}
