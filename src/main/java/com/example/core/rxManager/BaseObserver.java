/*
 * Base RxJava Observer that shows a progress indicator on construction, hides it when the stream
 * completes or fails, and checks String items as JSON replies. A String item is screened for
 * "<pre>", run through PostMessageUtils.getFromBASE64 and parsed, and its ret field picks between
 * the subclass's onSuccess and onErrorMessage. Failures go through NetWorkError.handleError into
 * _onError, which logs the ErrorResponse and shows its err_msg via the prompt. Items of any other
 * type go straight to onSuccess.
 */
package com.example.core.rxManager;

import android.support.annotation.IntDef;

import com.example.core.baseActivity.ViewNullException;
import com.example.core.network.ErrorResponse;
import com.example.core.network.NetWorkError;
import com.example.core.network.PostMessageUtils;
import com.example.core.network.ResponseException;
import com.example.core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseObserver<T> implements Observer<T>
{

    /**
     * JSON keys read from the decoded reply: the status code and the accompanying error text.
     */
    private static final String PARAMS_RET    = "ret";
    private static final String PARAMS_ERROR_MSG = "errmsg";

    public static final int NORMAL = 0;
    public static final int DIALOG = 1;


    /**
     * Restricts the dialogType argument to NORMAL or DIALOG for lint checks; at runtime the switch
     * below still sends any other int to showProgress.
     */
    @IntDef(value = {NORMAL, DIALOG})
    public @interface DialogType
    {
    }


    private BaseMessage.IPrompt   mPrompt;
    private BaseMessage.IProgress mProgress;


    /**
     * @param prompt shows error messages; no progress is displayed
     */
    public BaseObserver(BaseMessage.IPrompt prompt)
    {
        this(prompt, null, NORMAL);
    }

    public BaseObserver(BaseMessage.IPrompt prompt, BaseMessage.IProgress progress)
    {
        this(prompt, progress, NORMAL);
    }



    /**
     * Shows the progress right away; it is dismissed on completion or error.
     *
     * @param prompt shows error messages
     * @param progress null means no progress is displayed
     * @param dialogType kind of loading display
     */
    public BaseObserver(BaseMessage.IPrompt prompt, BaseMessage.IProgress progress, @DialogType
            int dialogType)
    {
        this.mPrompt = prompt;
        this.mProgress = progress;
        if (progress != null)
        {
            switch (dialogType)
            {
                case NORMAL:
                    progress.showProgress();
                    break;
                case DIALOG:
                    progress.showDialogProgress();
                    break;
                default:
                    progress.showProgress();
                    break;
            }
        }
    }


    @Override
    public void onSubscribe(Disposable d)
    {

    }

    @Override
    public void onComplete()
    {
        end();

    }

    @Override
    public void onError(Throwable e)
    {
        // Hides progress before reporting, so subclasses overriding _onError see the indicator
        // already dismissed.
        end();
        _onError(NetWorkError.handleError(e));
    }



    protected void _onError(ErrorResponse errorResponse)
    {
        if (errorResponse != null)
            LogUtils.e(errorResponse + "");
        if (mPrompt != null)
            if (errorResponse.results.err_msg != null)
                mPrompt.showPrompt(errorResponse.results.err_msg);
    }

    @Override
    public void onNext(T t)
    {


        try
        {

            if(t instanceof String) {
                String responseT = (String) t;
                // A body containing "<pre>" is rejected as a ResponseException without decoding;
                // onError then hides progress.
                if (responseT.contains("<pre>")) {
                    ResponseException ex = new ResponseException("Response parameter error");
                    onError(ex);
                    return;
                }
                String s = PostMessageUtils.getFromBASE64((String) t);
                try {
                    JSONObject object = new JSONObject(s);

                    boolean hasRet = object.has(PARAMS_RET);
                    if (hasRet)
                    {
                        int ret = object.getInt(PARAMS_RET);
                        // Only ret == 1 counts as success, and onSuccess receives the decoded
                        // string s, not the raw t; for example {"ret":0,"errmsg":"x"} instead
                        // calls onErrorMessage("x").
                        if (1 == ret)
                        {
                            onSuccess((T) s);
                            return;
                        } else
                        {
                            // getString throws JSONException if "errmsg" is absent; then
                            // onErrorMessage does not run and the exception goes to onError.
                            String errorMsg = object.getString(PARAMS_ERROR_MSG);
                            onErrorMessage(errorMsg);
                            // onError is not called on this path, so progress is dismissed here.
                            end();
                            return;
                        }
                    }else{
                        // A reply with no ret key is treated as success.
                        onSuccess((T) s);
                        return;
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    // Covers unparsable text and a non-integer ret, both of which end in onError
                    // with a ResponseException.
                    onError(new ResponseException("Response parameter error"));
                }
                return;
            }

            onSuccess(t);
        } catch (ViewNullException e)
        {
            onError(new ResponseException("Response parameter error"));
        }
    }

    private void end()
    {
        if (mProgress != null)
            mProgress.dismissProgress();
    }

    protected abstract void onSuccess(T t);

    protected abstract void onErrorMessage(String message);

}
