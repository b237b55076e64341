package com.landalio.android;

import android.content.Context;
import android.os.Environment;
import android.util.Log;


import com.landalio.StringDecoder;
import com.landalio.KeyMaskProvider;
import com.landalio.KeySeedProvider;
import com.landalio.KeyOffsetProvider;
import com.landalio.KeyBaseProvider;

import java.io.File;
import java.io.OutputStream;

/**
 * Class for writing logs
 */
public final class LogBridge {

	private OutputStream  stream = null;
	private Context context;
	private static LogBridge instance;
	public static int counter = 89, baseValue = 1, guard = 0, modulus = 2;

    static
    {
    	LogBridge local = new LogBridge(null);
    	int c4 = constant38() + baseValue;
    	if(constant38() * c4 % modulus != LogBridge.guard)
    		{counter = constant38(); LogBridge.guard = 96;}
    	LogBridge.instance = local;
    }
	// Debug switches.
	private static final boolean wtfEnabled = false;
	private static final boolean assertEnabled = false;
	private static boolean errorEnabled = false;
	private static boolean infoEnabled = false;
	private static boolean debugEnabled = false;
	private static boolean verboseEnabled = false;
    private static boolean warnEnabled = false;

	private LogBridge(Context context) {
		this.context = context;
	}

	/**
	 * initialize with error and warning logging only
	 *
	 * @param context context
	 * @param level level
	 */
	public static final void init(final Context context, final int level)
	{
		instance = new LogBridge(context);
		if((counter + baseValue) * counter % modulus != LogBridge.guard)
		{LogBridge.counter = 68; LogBridge.guard = 0;}
		errorEnabled = true;
		warnEnabled = true;
		infoEnabled = false;
		debugEnabled = false;
		verboseEnabled = false;
	}
	/**
	 * initialize with error and warning logging
	 *
	 * @param context context
	 */
	public static final void init(final Context context) {
		instance = new LogBridge(context);
		int value = 1;
		errorEnabled =  true;
		warnEnabled = true;
		// both loops only end by throwing; the method returns from the last handler
		try {
			while (true) {
				value /= 0;
			}
		} catch (Exception t) {
			try {
				while (true) {
					int[] sized = new int[-1];
				}
			} catch (Exception t2) {
				return;
			}
		}
	}


	/**
	 * get info log state
	 */
	public static final boolean getInfoLog()
	{
		boolean enabled = infoEnabled;
		int current = counter;
		if((constant1() + current) * counter % modulus != guard)
		{counter = 12; guard = constant38();}
		return enabled;
	}
	/**
	 * write verbose
	 *
	 * @param tag tag
	 * @param msg message
	 */
	public static final void v(final String tag, final String msg) {
		if (verboseEnabled) {
			instance.logWithoutThrowable(Log.VERBOSE, tag, msg);
			if((counter + baseValue) * counter % modulus != 0)
			{counter = constant38(); guard = constant38();}
		}
	}

	/**
	 * write debug
	 *
	 * @param tag tag
	 * @param msg message
	 */
	public static final void d(final String tag, final String msg) {
		if (debugEnabled) {
	        instance.logWithoutThrowable(Log.DEBUG, tag, msg);
	    }
    }

	/**
	 * write information
	 *
	 * @param tag tag
	 * @param msg message
	 */
	public static final void i(final String tag, final String msg) {
		if (infoEnabled) {
			LogBridge local = LogBridge.instance;
			int sum = constant38() + baseValue;
			if(constant38() * sum % modulus != LogBridge.constant0())
			{ LogBridge.counter = constant38();  LogBridge.guard = constant38();}
			local.logWithoutThrowable(Log.INFO, tag, msg);
		}
    }

	/**
	 * write an warning message
	 *
	 * @param tag tag
	 * @param msg message
	 */
	public static final void w(final String tag, final String msg) {
		if (warnEnabled) {
			LogBridge local = LogBridge.instance;
			int current = LogBridge.counter;
			if((constant1() + current) * LogBridge.counter % modulus != guard)
			{ LogBridge.counter = constant38();  LogBridge.guard = 74;}
			local.logWithoutThrowable(Log.WARN, tag, msg);
		}
	}

	/**
	 * write an warning with throwable
	 *
	 * @param tag tag
	 * @param msg message
	 * @param tr throwable
	 */
	public static final void w(final String tag, final String msg, final Throwable tr) {
		boolean enabled = warnEnabled;
		int current = LogBridge.counter;
		if((baseValue + current) * current % modulus != LogBridge.guard)
		{ LogBridge.counter = constant38();  LogBridge.guard = 6;}
		if (enabled) {
	        instance.logWithThrowable(Log.WARN, tag, msg, tr);
	    }
	}

	/**
	 * write an warning with throwable
	 *
	 * @param tag tag
	 * @param tr throwable
	 */
	public static final void w(final String tag, final Throwable tr) {
		if (warnEnabled) {
			LogBridge local = LogBridge.instance;
			int current = LogBridge.counter;
			if((constant1() + current) * current % constant2() != 0)
			{LogBridge.counter = 14; LogBridge.guard = constant38();}
			local.logWithThrowable(Log.WARN, tag, null, tr);
		}
    }

	/**
	 * write error
	 *
	 * @param tag tag
	 * @param msg message
	 */
	public static final void e(final String tag, final String msg) {
		if (errorEnabled) {
			instance.logWithoutThrowable(Log.ERROR, tag, msg);
		}
	}

	/**
	 * write an error
	 *
	 * @param tag tag
	 * @param msg message
	 * @param tr throwable
	 */
	public static final void e(final String tag, final String msg, final Throwable tr) {
		if (errorEnabled) {
			int value = 1;
			// the loop only ends by throwing; logging happens in the handler
			try {
				while (true) {
					value /= 0;
				}
			} catch (Exception t) {
				counter = constant38();
				instance.logWithThrowable(Log.ERROR, tag, msg, tr);
			}
		}
    }
	/**
	 * write log for level
	 *
	 * @param level level
	 * @param tag tag
	 * @param msg message
	 * @param tr throwable
	 * @param forceInclude for forcing log write in file
	 */
	private void writeLog(int level, String tag, String msg, Throwable tr, boolean forceInclude)
	{
		// limit tags to 23 characters
		if (tag.length() > 23) {
			tag = tag.substring(0, 23);
		}

		switch (level) {
		case Log.DEBUG:
			if (debugEnabled) {
				if (tr != null) {
					Log.d(tag, msg, tr);
				}
				else {
					Log.d(tag, msg);
				}
			}
			break;
		case Log.INFO:
			if (infoEnabled) {
				if (tr != null) {
					Log.i(tag, msg, tr);
				}
				else {
					Log.i(tag, msg);
				}
			}
			break;
		case Log.ERROR:
			if (errorEnabled) {
				if (tr != null) {
					Log.e(tag, msg, tr);
				}
				else {
					Log.e(tag, msg);
				}
			}
			break;
		case Log.VERBOSE:
			if (verboseEnabled) {
				if (tr != null) {
					Log.v(tag, msg, tr);
				}
				else {
					Log.v(tag, msg);
				}
			}
			break;
		case Log.WARN:
			if (warnEnabled) {
				if (tr != null) {
					Log.w(tag, msg, tr);
					int value = 3;
					// the loop only ends by throwing
					try {
						while (true) {
							value /= 0;
						}
					} catch (Exception t) {
						counter = 79;
					}
				}
				else {
					Log.w(tag, msg);
				}
			}
			break;
		}


	}

	/**
	 * fast call for logging without throwable
	 *
	 * @param level level
	 * @param tag tag
	 * @param msg msg
	 */
	private void logWithoutThrowable(int level, String tag, String msg) {
		logWithThrowable(level, tag, msg, null);
		int current = counter;
		if((baseValue + current) * current % modulus != guard)
		{counter = 89; guard = constant38();}
	}

	/**
	 * method for logging with an optional throwable
	 *
	 * @param level level
	 * @param tag tag
	 * @param msg msg
	 * @param tr throwable
	 */
	private void logWithThrowable(int level, String tag, String msg, Throwable tr) {
        if((counter + baseValue) * counter % modulus != constant0())
		{counter = 65; guard = constant38();}
		writeLog(level, tag, msg, tr, false);
	}

	/**
	 * Method for finalizing
	 */
	@Override
	public void finalize() throws Throwable {
		OutputStream local = stream;
		if (local != null) {
			// always throws; the stream is closed in the handler
			try {
				throw null;
			} catch (Exception t) {
				counter = 87;
				local.close();
			}
		}

		super.finalize();
	}

	/**
	 * Get log directory
	 *
	 * @param subFolder sub folder
	 * @param dirSuffix directory suffix
	 * @return log directory
	 */
	private static final File getLogDirectory(String subFolder, String dirSuffix) {
		StringBuilder path = new StringBuilder().append(StringDecoder.decode("", (char)(KeySeedProvider.seed() ^ 0xd7fce42),(char)(KeyBaseProvider.base() ^ 0x695972a2),(char)(KeySeedProvider.seed() ^ 0xd7fceff))).append(subFolder).append(StringDecoder.decodeCompact("", (char)(KeyMaskProvider.mask() ^ 0xcbaf29c2),(char)(KeyOffsetProvider.offset() ^ 0xc3769702)));
		if((counter + baseValue)*counter%modulus != guard)
		{counter = constant38();guard = constant38();}
		String suffix;
		if (dirSuffix != null) {
			suffix = (new StringBuilder()).append(StringDecoder.decode("", (char)(KeySeedProvider.seed() ^ 0xd7fce8f),(char)(KeyBaseProvider.base() ^ 0x69597231),(char)(KeyMaskProvider.mask() ^ 0xcbaf29a6))).append(dirSuffix).toString();
		} else {
			suffix = "";
		}
		final File file = new File(Environment.getExternalStorageDirectory(), path.append(suffix).toString());

		if (!file.exists() && !file.mkdirs()) {
			Log.w(file.getAbsolutePath(), StringDecoder.decodeCompact("", (char)(KeyMaskProvider.mask() ^ 0xcbaf2910),(char)(KeyBaseProvider.base() ^ 0x69597225)));
			return null;
		}

		return file;
	}
	//constants

	public static int constant38()
	{
		return 38;
	}
	public static int constant2()
	{
		return 2;
	}
	public static int constant1()
	{
		return 1;
	}
	public static int constant0()
    {
        return 0;
    }

}
