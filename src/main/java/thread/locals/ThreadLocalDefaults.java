/*
 * Supplies per-thread default objects, with a constructor-chosen variant deciding what each
 * thread's first get() builds, from a text paint or HTTP date formatter to a frame-callback loop
 * or byte buffer.
 */
package thread.locals;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.Choreographer;

import app.tasks.FrameCallbackLoop;
import okhttp3.internal.Util;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalDefaults extends ThreadLocal {

	// selects which initial value this thread local creates
	public final int variant;

	public ThreadLocalDefaults(final int variant) {
		this.variant = variant;
	}

	@Override
	public final Object initialValue() {
		// default values for different instance types on this class
		switch (this.variant) {
			case 0: // TextPaint
				return new TextPaint(Paint.ANTI_ALIAS_FLAG);
			case 1:
				return Boolean.FALSE;
			case 2: // HTTP date format
				final DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				// Strict parsing rejects out-of-range fields, such as day 32, instead of rolling
				// them over.
				format.setLenient(false);
				format.setTimeZone(Util.UTC);
				return format;
			case 3:
				return Long.valueOf(0L);
			case 4:
				return new double[16];
			case 5:
				return new Random();
			case 6: // choreographer
				final Choreographer choreographer = Choreographer.getInstance();
				final Looper looper = Looper.myLooper();
				// A thread without a Looper gets IllegalStateException from its first get().
				if (looper == null) {
					throw new IllegalStateException("no Looper on this thread");
				}
				final Handler handler = new Handler(looper);
				final FrameCallbackLoop loop = new FrameCallbackLoop(choreographer, handler);
				return loop.plus(loop.frameClock);
			default: // 16 KiB buffer
				// Any variant outside 0 to 6, negatives included, lands here.
				return ByteBuffer.allocate(16384);
		}
	}
}
