/*
 * Lets a user set a new password after phone verification. The phone number and code arrive as
 * intent extras through start, and the two password fields decide whether the commit button is
 * enabled. A commit posts the account, login type, new password and code as JSON to the reset
 * endpoint. Both start and onClick pass through aspects: start hands its arguments to the
 * debug-log aspect, which proceeds into startAroundBody, and onClick goes through
 * checkSingleClick, which drops a quick repeated click on the same view before dispatching to
 * onClick$impl. Join-point static parts are built once in the static initializer, and each
 * method's annotation is cached on first use.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.AgreementActivity;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.aop.DebugLog;
import com.pelrovik.keepfit.module.aop.DebugLogAspect;
import com.pelrovik.keepfit.module.aop.SingleClick;
import com.pelrovik.keepfit.module.aop.SingleClickAspect;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ButtonStateHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.Calendar;

/**
 * 密码重置
 *
 * */

public final class PasswordResetActivity extends MyActivity {
    /**
     * Read from the "phone" extra in initData and sent as the "account" field of the reset
     * request.
     */
    private String phone;

    /**
     * Verification code from the "code" extra, sent unchanged with the reset request.
     */
    private String code;

    @BindView(R.id.et_password_reset_pwd_one)
    EditText mPasswordView1;

    @BindView(R.id.et_password_reset_pwd_two)
    EditText mPasswordView2;

    @BindView(R.id.bt_password_reset_commit)
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    protected void initData() {
        // The keys must match the ones startAroundBody writes, or these fields stay unset.
        phone = getStringExtra("phone");
        code = getStringExtra("code");
    }

    @Override
    protected void initView() {
        ButtonStateHelper.Builder builder = ButtonStateHelper.with(this);
        builder.addView(mPasswordView1);
        builder.addView(mPasswordView2);
        builder.setMain((View) mCommitView);
        // The listener returns true only when the first field has at least six characters and both
        // fields are exactly equal; for example "abc123"/"abc123" passes, while "abc12"/"abc12"
        // and "abc123"/"abc124" do not.
        builder.setListener(layout -> mPasswordView1.getText().toString().length() >= 6 && mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString()));
        builder.build();
        // onClick$impl branches on exactly these four ids, so a new clickable view must be added
        // both here and there.
        setOnClickListener(R.id.bt_password_reset_commit, R.id.title_bar_left, R.id.login_protocol, R.id.login_privacy_policy);
    }

    /**
     * Static parts describing start and onClick to the aspects; the matching annotations are
     * filled in lazily by the methods themselves.
     */
    private static final JoinPoint.StaticPart startJoinPoint;
    private static Annotation startAnnotation;

    private static final JoinPoint.StaticPart onClickJoinPoint;
    private static Annotation onClickAnnotation;
    static {
        // The signatures built here must name the real parameter types and names of start and
        // onClick, since the aspects see the methods through them.
        Factory factory = new Factory("PasswordResetActivity.java", PasswordResetActivity.class);

        startJoinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "start",
                                "com.pelrovik.keepfit.module.ui.activity.PasswordResetActivity",
                                "android.content.Context:java.lang.String:java.lang.String",
                                "context:phone:code",
                                "",
                                "void"),
                        38);

        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.pelrovik.keepfit.module.ui.activity.PasswordResetActivity",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                82);

    }

    /**
     * Opens this screen with the phone number and verification code; the call is routed through the debug log aspect.
     * The annotation is looked up reflectively by this method's name, so the name must stay "start".
     */
    @DebugLog
    public static void start(Context context, String phone, String code) {
        try {
            // The this and target arguments are null because start is static; the three call
            // arguments are recorded for the aspect.
            JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{context, phone, code});
            DebugLogAspect aspect = DebugLogAspect.getInstance();
            Object[] args = {context, phone, code, joinPoint};
            // The closure carries the three arguments with the join point last; proceeding on it
            // is what finally reaches startAroundBody.
            ProceedingJoinPoint proceedingJoinPoint = new PasswordResetInvoker(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = startAnnotation;
            // The reflective lookup runs only while the cache is empty; later calls reuse the
            // stored annotation.
            if (annotation == null) {
                annotation = PasswordResetActivity.class.getDeclaredMethod("start", new Class[]{Context.class, String.class, String.class}).getAnnotation(DebugLog.class);
                startAnnotation = annotation;
            }
            aspect.around(proceedingJoinPoint, (DebugLog) annotation);
        } catch (Throwable th) {
            // Lets any throwable from the aspect, checked or not, leave start unchanged without a
            // throws clause.
            throw rethrow(th);
        }
    }

    // Body of the start call, invoked by the aspect closure.
    static final void startAroundBody(Context context, String phone, String code, JoinPoint joinPoint) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // No closure is linked here because checkSingleClick calls onClick$impl itself instead
            // of proceeding.
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = PasswordResetActivity.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            // Whether the click reaches onClick$impl is decided entirely inside checkSingleClick.
            checkSingleClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Static, so every field access goes through the activity argument.
     */
    private static final void onClick$impl(PasswordResetActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.bt_password_reset_commit) {
            String psd1 = activity.mPasswordView1.getText().toString().trim();
            String psd2 = activity.mPasswordView2.getText().toString().trim();
            // Both values are trimmed first, so " abc123" and "abc123 " count as equal and the
            // trimmed text is what gets sent.
            if (psd1.equals(psd2)) {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("account", activity.phone);
                jsonParams.put("loginType", 1);
                jsonParams.put("password", psd1);
                jsonParams.put("code", activity.code);
                // The request is tagged with the activity, and ResetPasswordCallback receives the
                // activity both as its target and as the context for its loading state.
                OkGo.post(ApiUrls.RESET_PASSWORD)
                        .tag(activity)
                        .upJson(jsonParams.toJSONString())
                        .converter(new StringConvert())
                        .execute(new ResetPasswordCallback(activity, activity));
            } else {
                // Reached only when the trimmed texts differ.
                ToastUtils.show(activity.getString(R.string.password_reset_failure));
            }

        } else if (view.getId() == R.id.title_bar_left) {
            activity.finish();
        } else if (view.getId() == R.id.login_protocol) {
            Intent intent = new Intent(activity, AgreementActivity.class);
            // AgreementActivity is told which document to show through agree_type: 1 for the
            // protocol link, 2 for the privacy policy link below.
            intent.putExtra("agree_type", 1);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.login_privacy_policy) {
            Intent intent = new Intent(activity, AgreementActivity.class);
            intent.putExtra("agree_type", 2);
            activity.startActivity(intent);
        }
    }

    // Ignores a repeated click on the same view within the annotation's interval.
    private static final void checkSingleClick(PasswordResetActivity activity,View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick){
        View view2 = null;
        // Keeps the last View among the arguments; for onClick that is its single parameter.
        for (Object obj : proceedingJoinPoint.getArgs()) {
            if (obj instanceof View) {
                view2 = (View) obj;
            }
        }
        // With no View argument the click is dropped without any handling.
        if (view2 != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
          // With an interval of 500 from the annotation, a second tap on the same button 300 ms
          // after the first returns here, while a tap on a different view, or after 600 ms, goes
          // through.
          if (currentTimeMillis - SingleClickAspect.getLastClickTime(singleClickAspect) < singleClick.value() && view2.getId() == SingleClickAspect.getLastClickId(singleClickAspect)) {
              return ;
          }
          // Time and id are stored only for clicks that pass, so clicking another view starts a
          // new window.
          SingleClickAspect.setLastClickTime(singleClickAspect,currentTimeMillis);
          SingleClickAspect.setLastClickId(singleClickAspect,view2.getId());
          onClick$impl(activity,view,proceedingJoinPoint);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked, so the original throwable propagates as-is; the declared return
        // type lets callers write "throw rethrow(th)" to satisfy the compiler.
        throw (T) th;
    }

}
