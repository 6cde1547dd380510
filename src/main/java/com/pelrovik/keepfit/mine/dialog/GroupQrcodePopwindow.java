/*
 * Shows a centred popup with a group's logo and a QR code image fetched from the server. onCreate
 * binds the two image views from the layout named by getImplLayoutId, then loadData starts the
 * logo load and posts the group id with fixed size values. showQrcode decodes the Base64 image
 * text in the reply into a bitmap for the QR view. Requests are tagged with the popup so onDismiss
 * can cancel any that are still pending.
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
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GroupQrcodePopwindow extends CenterPopupView {
    private final Context context;
    private final Activity activity;
    /**
     * groupId and imageUrl come from the caller and are read only in loadData; activity is handed
     * to LoadingCallback, while context is used for the logo load.
     */
    private final int groupId;
    private final String imageUrl;

    AppCompatImageView logoView;
    AppCompatImageView qrcodeView;

    public GroupQrcodePopwindow(Context context, Activity activity, int groupId, String imageUrl) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.groupId = groupId;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are bound before loadData because both the logo load and the later request
        // callback write into them.
        bindViews();
        loadData();
    }

    private void bindViews() {
        logoView= findViewById(R.id.iv_logo);
        qrcodeView=findViewById(R.id.iv_qrcode);
    }

    private void loadData() {
        ImageLoaderManager.getInstance().getLoader().loadUrl(context, imageUrl, logoView);

        // The map becomes a JSON body with the group id plus width and height values of 175 each.
        Map<String,Object> parame=new HashMap<>();
        parame.put("groupId",groupId);
        parame.put("width",175);
        parame.put("height",175);

        JSONObject jsonObject=new JSONObject(parame);

        // tag(this) ties the request to this popup instance, which is the key cancelTag matches in
        // onDismiss.
        OkGo.<String>post(ApiUrls.GROUP_QRCODE_URL)
                .tag(this)
                .upJson(jsonObject)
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
        return R.layout.pop_group_qrcode;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling here keeps a late response from reaching showQrcode after the popup has gone.
        OkGo.getInstance().cancelTag(this);
    }

    private void showQrcode(Response<String> response) {
        String data = response.body();
        // Only a body that HttpRespond accepts as a success is decoded; otherwise the QR view
        // keeps whatever the layout gave it.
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
