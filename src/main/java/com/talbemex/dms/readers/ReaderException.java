package com.talbemex.dms.readers;

import com.talbemex.dms.internal.SdkInitProvider;

public class ReaderException extends Exception
{

	/**
	 * Constructor which uses a string resource ID as the message.
	 * @param messageID ID of the string resource to use as the message
	 */
	public ReaderException(int messageID)
	{
		// The text is resolved at construction, so SdkInitProvider.instance must already hold a
		// context. The message follows the locale in effect at that moment.
		super(SdkInitProvider.instance.context.getResources().getString(messageID));
	}

	/**
	 * Constructor which uses a custom string as the message.
	 * @param message The exception message
	 */
	public ReaderException(String message)
	{
		super(message);
	}

}
