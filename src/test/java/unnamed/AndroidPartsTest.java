/*
 * Runs under Robolectric, so the Android classes are real and posted work runs only when a test
 * idles the main looper through its shadow. The tests check that bitmap keys behave as values and
 * go back to their pool, and that the sheet animator coalesces updates. They also cover the
 * animator's builder mode, reads from a ByteBuffer media source and the visible-frame calculation
 * around the navigation bar. The last test treats window metrics as values.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
	/**
	 * Builds a key for the given pool, which may be null, and sets its size and config fields
	 * directly.
	 */
	static BitmapKey key(BitmapPool pool, int size, Bitmap.Config config) {
		BitmapKey k = new BitmapKey(pool);
		k.size = size;
		k.config = config;
		return k;
	}

	@Test
	public void bitmapKeyIsAValueAndGoesBackToItsPool() {
		BitmapPool pool = new BitmapPool();
		BitmapKey a = key(pool, 4, Bitmap.Config.ARGB_8888);
		BitmapKey b = key(pool, 4, Bitmap.Config.ARGB_8888);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		// The text is the size in brackets followed by the config in parentheses.
		assertEquals("[4](ARGB_8888)", a.toString());
		assertNotEquals(a, key(pool, 5, Bitmap.Config.ARGB_8888));
		a.release();
		// peek returns the same object, so release puts the key itself at the head of its pool's
		// queue.
		assertSame(a, pool.queue.peek());
	}

	@Test
	public void nullConfigsAreEqualOnlyToNull() {
		// A null config equals only another null config, and 697 and 698 check this in both
		// directions.
		BitmapKey n = key(null, 4, null);
		BitmapKey set = key(null, 4, Bitmap.Config.ALPHA_8);
		assertEquals(n, key(null, 4, null));
		assertNotEquals(n, set);
		assertNotEquals(set, n);
	}

	/**
	 * Runs the activity through setup, attaches the view and idles the looper so pending attach
	 * work has run before the view is used.
	 */
	static View attachedView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	@Test
	public void sheetUpdatesPostOnceAndApplyTheLatestOffset() {
		// A one-slot array, so the anonymous subclass can count its calls.
		int[] calls = {0};
		BottomSheetBehavior bottom = new BottomSheetBehavior() {
			@Override
			public void updateOffset(int offset) {
				super.updateOffset(offset);
				calls[0]++;
			}
		};
		// W is the behavior's weak reference to its view; the animator needs a view that is there
		// in order to post.
		bottom.W = new WeakReference<>(attachedView());
		SheetAnimator animator = new SheetAnimator(bottom);
		animator.scheduleUpdate(10);
		// Two requests before the looper runs: the update is posted once and applies only the
		// latest offset, 20.
		animator.scheduleUpdate(20);
		assertTrue(animator.posted);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls[0]);
		assertEquals(20, bottom.offset);
		// The flag is cleared after the update runs, so the request for 30 posts again.
		assertFalse(animator.posted);
		animator.scheduleUpdate(30);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, calls[0]);
		assertEquals(30, bottom.offset);

		SideSheetBehavior side = new SideSheetBehavior();
		// The side sheet keeps its view reference in p.
		side.p = new WeakReference<>(attachedView());
		SheetAnimator sideAnimator = new SheetAnimator(side);
		sideAnimator.scheduleUpdate(7);
		sideAnimator.scheduleUpdate(8);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(8, side.offset);
		assertFalse(sideAnimator.posted);
	}

	@Test
	public void sheetWithoutItsViewDoesNothing() {
		// The first request has no view reference at all and the second a reference to null;
		// neither posts.
		BottomSheetBehavior bottom = new BottomSheetBehavior();
		SheetAnimator animator = new SheetAnimator(bottom);
		animator.scheduleUpdate(5);
		bottom.W = new WeakReference<>(null);
		animator.scheduleUpdate(6);
		SheetAnimator side = new SheetAnimator(new SideSheetBehavior());
		side.scheduleUpdate(7);
		assertFalse(animator.posted || side.posted);
		// The offsets add up to zero.
		assertEquals(0, animator.offset + side.offset);
	}

	@Test
	public void builderBuildsWithItsActionOnly() {
		// create yields kind 2; build yields kind 3, with the builder as target, the tasks array
		// as task, posted set from a non-null target and the offset copied.
		SheetAnimator builder = SheetAnimator.create();
		assertEquals(2, builder.kind);
		builder.task = new ExecuteAction();
		Task[] tasks = {new Task()};
		builder.target = tasks;
		builder.offset = 3;
		SheetAnimator built = builder.build();
		assertEquals(3, built.kind);
		assertSame(builder, built.target);
		assertSame(tasks, built.task);
		assertTrue(built.posted);
		assertEquals(3, built.offset);

		builder.target = null;
		assertFalse(builder.build().posted);
		try {
			// With no task set, build fails with this message.
			SheetAnimator.create().build();
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("execute parameter required", e.getMessage());
		}
	}

	@Test
	public void mediaSourcesServeTheWrappedBytes() throws Exception {
		TypeSystemHost host = new TypeSystemHost(0);
		byte[] data = {1, 2, 3, 4};
		ByteBuffer buffer = (ByteBuffer) host.fromBytes(data);
		assertSame(ByteBuffer.class, host.getDataClass());
		host.setExtractorSource(new MediaExtractor(), buffer);
		host.setRetrieverSource(new MediaMetadataRetriever(), buffer);
		// The change to data[0] after wrapping shows up in the read, so the buffer shares the
		// array.
		data[0] = 9;
		ByteBufferDataSource source = new ByteBufferDataSource(buffer);
		byte[] out = new byte[3];
		assertEquals(4, source.getSize());
		// Copies the bytes at 0 and 1 into out[1] and out[2], leaving out as {0, 9, 2}.
		assertEquals(2, source.readAt(0, out, 1, 2));
		assertArrayEquals(new byte[] {0, 9, 2}, out);
	}

	@Test
	public void readsStopAtTheEnd() {
		ByteBufferDataSource source = new ByteBufferDataSource(ByteBuffer.wrap(new byte[] {1, 2, 3}));
		byte[] out = new byte[4];
		// Four bytes are asked for at position 2 but only one is left, so one is read; at position
		// 3, the size, the result is -1.
		assertEquals(1, source.readAt(2, out, 0, 4));
		assertEquals(3, out[0]);
		assertEquals(-1, source.readAt(3, out, 0, 4));
	}

	@Test
	public void visibleFrameGrowsByTheNavigationBar() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Display display = activity.getWindowManager().getDefaultDisplay();
		Resources res = activity.getResources();
		// The bar's height comes from the platform's navigation_bar_height dimension resource.
		int bar = res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android"));
		Rect usable = new Rect();
		display.getRectSize(usable);
		assertTrue(bar > 0);
		// The real screen is the usable area plus the bar below it.
		shadowOf(display).setRealHeight(usable.bottom + bar);
		TypeSystemHost host = new TypeSystemHost(0);
		assertEquals(new Rect(0, 0, usable.right, usable.bottom + bar), host.getVisibleFrame(activity));
		// In multi-window mode the frame stays the usable size even though the real screen is
		// taller.
		shadowOf(activity).setInMultiWindowMode(true);
		assertEquals(usable, host.getVisibleFrame(activity));
		shadowOf(activity).setInMultiWindowMode(false);
		// With the bar beside it, the right edge grows instead; with neither, the frame is as measured.
		shadowOf(display).setRealHeight(usable.bottom);
		shadowOf(display).setRealWidth(usable.right + bar);
		assertEquals(new Rect(0, 0, usable.right + bar, usable.bottom), host.getVisibleFrame(activity));
		shadowOf(display).setRealWidth(usable.right);
		assertEquals(usable, host.getVisibleFrame(activity));
	}

	@Test
	public void windowMetricsAreValues() {
		// Equality and the hash cover both the bounds and the density.
		WindowMetrics m = new WindowMetrics(new Bounds(0, 0, 10, 20), 2f);
		WindowMetrics same = new WindowMetrics(new Bounds(0, 0, 10, 20), 2f);
		assertEquals(m, same);
		assertEquals(m.hashCode(), same.hashCode());
		assertEquals("WindowMetrics(_bounds=Bounds(0, 0, 10, 20), density=2.0)", m.toString());
		assertNotEquals(m, new WindowMetrics(new Bounds(0, 0, 10, 21), 2f));
		assertNotEquals(m, new WindowMetrics(new Bounds(0, 0, 10, 20), 3f));
	}
}
