package com.pelrovik.keepfit.mine.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.User;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Shows users with nickname and avatar. When built with the follow option, each row also gets a
 * follow button that reflects the user's concerned flag and reports taps to the host as child
 * clicks.
 */
public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    /**
     * This is set only at construction. The one-argument constructor leaves it false, and then the
     * adapter never touches the button.
     */
    private boolean showFollowButton;

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public UserAdapter(int layoutResId, boolean showFollowButton) {
        super(layoutResId);
        this.showFollowButton = showFollowButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        helper.setText(R.id.tv_device, item.nickname);

        AppCompatImageView imageView = helper.getView(R.id.img_device);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            // The image view's own context is used for loading. An empty URL shows the default
            // head, so a recycled row loses its old avatar.
            ImageLoaderManager.getInstance().getLoader().loadUrl(imageView.getContext(), item.imageUrl, imageView);
        } else {
            imageView.setImageResource(R.drawable.default_head);
        }

        // With the option off, the button keeps whatever visibility the layout gives it.
        if (showFollowButton) {
            QMUIRoundButton button = helper.getView(R.id.btn_follow);
            button.setVisibility(View.VISIBLE);

            Resources resources = button.getContext().getResources();
            // Concerned users get a filled blue button with white text and the cared label, and
            // others get the inverted colours with the plain label.
            if (item.concerned) {
                button.setBackgroundColor(resources.getColor(R.color.blue_f7));
                button.setTextColor(resources.getColor(R.color.white));
                button.setText("已关心");
            } else {
                button.setBackgroundColor(resources.getColor(R.color.white));
                button.setTextColor(resources.getColor(R.color.blue_f7));
                button.setText("关心");
            }

            helper.addOnClickListener(R.id.btn_follow);
        }
    }
}
