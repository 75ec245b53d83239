/*
 * Base Reactive Streams Subscriber that requests unbounded demand, shows progress on construction
 * and hides it when the stream terminates. String items are rejected if they contain "<pre>",
 * otherwise decoded with PostMessageUtils.getFromBASE64 and parsed as JSON, whose ret field routes
 * to onSuccess or onErrorMessage. Errors pass through NetWorkError.handleError into _onError,
 * which logs the result and shows err_msg through the prompt. Non-String items are handed to
 * onSuccess unchanged.
 */
package com.example.core.rxManager;

import android.support.annotation.IntDef;

import com.example.core.baseActivity.ViewNullException;
import com.example.core.network.ErrorResponse;
import com.example.core.network.NetWorkError;
import com.example.core.network.PostMessageUtils;
import com.example.core.network.ResponseException;
import com.example.core.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements Subscriber<T>
{

    private static final String PARAMS_RET    = "ret";
    private static final String PARAMS_ERROR_MSG = "errmsg";

    public static final int NORMAL = 0;
    public static final int DIALOG = 1;


    /**
     * Lint-only constraint on dialogType; the constructor maps any unlisted value to showProgress.
     */
    @IntDef(value = {NORMAL, DIALOG})
    public @interface DialogType
    {
    }


    private BaseMessage.IPrompt   mPrompt;
    private BaseMessage.IProgress mProgress;
    /**
     * Set in onSubscribe; protected so subclasses can call cancel or request on it.
     */
    protected Subscription subscription;


    /**
     * @param prompt shows error messages; no progress is displayed
     */
    public BaseSubscriber(BaseMessage.IPrompt prompt)
    {
        this(prompt, null, NORMAL);
    }

    public BaseSubscriber(BaseMessage.IPrompt prompt, BaseMessage.IProgress progress)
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
    public BaseSubscriber(BaseMessage.IPrompt prompt, BaseMessage.IProgress progress, @DialogType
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
    public void onSubscribe(Subscription s) {
        subscription = s;
        // Long.MAX_VALUE signals unbounded demand under Reactive Streams, so the publisher may
        // emit without waiting for further requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onComplete()
    {
        end();

    }

    @Override
    public void onError(Throwable e)
    {
        // Progress is dismissed first so _onError runs with the indicator gone.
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
                // Such bodies skip decoding and fail at once with a ResponseException.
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
                        // Success requires ret exactly 1, and the decoded text s, not t, reaches
                        // onSuccess; for {"ret":2,"errmsg":"busy"} onErrorMessage("busy") runs
                        // instead.
                        if (1 == ret)
                        {
                            onSuccess((T) s);
                            return;
                        } else
                        {
                            // A missing "errmsg" throws JSONException, which is routed to onError
                            // instead of onErrorMessage.
                            String errorMsg = object.getString(PARAMS_ERROR_MSG);
                            onErrorMessage(errorMsg);
                            // Needed because this branch bypasses onError and its call to end().
                            end();
                            return;
                        }
                    }else{
                        // Without a ret field the reply is still passed on as success.
                        onSuccess((T) s);
                        return;
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    // Reached when s is not a JSON object or ret is not an integer.
                    onError(new ResponseException("Response parameter error"));
                }
                return;
            }

            onSuccess(t);
        } catch (ViewNullException e)
        {
            // The ViewNullException itself goes to onError and from there to
            // NetWorkError.handleError.
            onError(e);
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
