/*
 * Shows a centred popup with the current user's avatar and their QR code image. onCreate binds the
 * views, then loadData loads the avatar URL kept in preferences and posts to the QR endpoint.
 * showQrcode turns the Base64 text in the reply into a bitmap. The request is tagged with the
 * popup so onDismiss can cancel it.
 */
package com.pelrovik.keepfit.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.appcompat.widget.AppCompatImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

public class QrcodePopwindow extends CenterPopupView {
    private final Context context;
    private final Activity activity;

    AppCompatImageView logoView;
    AppCompatImageView qrcodeView;

    public QrcodePopwindow(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews();
        loadData();
    }

    private void bindViews() {
        logoView= findViewById(R.id.iv_logo);
        qrcodeView=findViewById(R.id.iv_qrcode);
    }

    private void loadData() {
        // The stored value is read with "" as its default and joined with "" so a String results
        // whatever type the store returns.
        String url = PreferenceStore.getInstance()
                .get(PrefKeys.USER_IMAGE_URL, "")+"";
        ImageLoaderManager.getInstance().getLoader().loadUrl(context, url, logoView);

        // No JSON body is uploaded here, unlike the group popup; the request carries only the URL
        // and the tag.
        OkGo.<String>post(ApiUrls.QRCODE_URL)
                .tag(this)
                .converter(new StringConvert())
                .execute(new LoadingCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        showQrcode(response);
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        // This is the same layout as GroupQrcodePopwindow, so both popups depend on its iv_logo
        // and iv_qrcode ids.
        return R.layout.pop_group_qrcode;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling by tag drops any QR request still running, so its callback no longer writes
        // into the dismissed popup.
        OkGo.getInstance().cancelTag(this);
    }

    private void showQrcode(Response<String> response) {
        String data = response.body();
        // Decoding happens only for a success reply; the comma split takes the second piece as
        // Base64 image bytes.
        if (HttpRespond.onSuccess(data)) {
            String result = HttpRespond.getJsonString(data, "result");
            // result 为 data URI，逗号后是 Base64 图片数据
            String[] images = result.split(",");
            String imageString = images[1];
            byte[] bytes = Base64.decode(imageString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            qrcodeView.setImageBitmap(bitmap);
        }
    }
}
