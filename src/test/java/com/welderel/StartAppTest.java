package com.welderel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Start the program", with the server stand-in running: resolves the launcher activity from the manifest (or -Dstart.activity=...),
 * starts it, prints the view tree and writes target/screenshots/<Activity>.png.
 *   mvn -B test -Dtest=StartAppTest [-Dstart.activity=com.welderel.ui.activity.MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

  @Test
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    server.StubServer.start();
    Context context = RuntimeEnvironment.getApplication();
    String name = System.getProperty("start.activity", "");
    Intent intent;
    if (name.isEmpty()) {
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      assertNotNull("no launcher activity in the manifest", intent);
      name = intent.getComponent().getClassName();
    } else {
      intent = new Intent().setClassName(context, name);
    }
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    View root = activity.getWindow().getDecorView();
    StringBuilder tree = new StringBuilder();
    dump(root, 0, tree);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      // a dialog is a window of its own: print it and draw it centred over the screen
      View d = dialog.getWindow().getDecorView();
      if (d.getWidth() == 0) {
        d.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
      }
      tree.append("dialog ").append(dialog.getClass().getName()).append('\n');
      dump(d, 1, tree);
      canvas.drawColor(0x99000000);
      canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
      d.draw(canvas);
    }
    System.out.println("started " + name + "\n" + tree);
    File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
        cls.getSimpleName() + ".png");
    out.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(out)) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }

  private static void dump(View v, int depth, StringBuilder sb) {
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        // id without a name
      }
    }
    if (v instanceof TextView) {
      sb.append(" \"").append(((TextView) v).getText()).append('"');
    }
    if (v.getVisibility() != View.VISIBLE) {
      sb.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    }
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), depth + 1, sb);
      }
    }
  }
}
