package com.example.core.rxManager;

/**
 * use for Observer callback
 */

public class BaseMessage
{
	/**
	 * Loading display driven by the observers: shown on construction, dismissed on completion,
	 * error, or a server error reply.
	 */
	public interface IProgress
	{
		/**
		 * Progress box
		 */
		void showProgress();

		/**
		 * Get loading animation
		 * page
		 */
		void showDialogProgress();

		/**
		 * Cancel loading pages
		 */
		void dismissProgress();
	}

	/**
	 * Receives error text from the observers' _onError.
	 */
	public interface IPrompt
	{
		/**
		 * Prompts for display failure information
		 *
		 * @param msg
		 */
		void showPrompt(String msg);
	}
}
