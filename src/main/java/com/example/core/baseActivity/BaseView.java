/*
 * Combines the progress and prompt interfaces nested in BaseMessage into one view type.
 */
package com.example.core.baseActivity;

import com.example.core.rxManager.BaseMessage;

public interface BaseView extends BaseMessage.IProgress, BaseMessage.IPrompt {

}
