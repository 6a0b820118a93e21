package com.welderel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.databinding.DialogFirstAppBinding;
import com.welderel.ui.dialog.FirstDialog;
import java.lang.reflect.Field;
import java.time.Duration;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
 *   mvn -B test -Dtest=StartAppTest [-Dstart.consent=agree] [-Dstart.activity=CLASS]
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
      if ("agree".equals(System.getProperty("start.consent"))) {
        // a screen past the launcher: consent was given on an earlier start
        com.welderel.commot.db.SysDb.getInstance().saveFirstApp();
        com.welderel.app.App.getApp().init();
      }
    }
    // the user allows what the app asks for (storage, location, phone state)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        context.getPackageManager().getPackageInfo(context.getPackageName(),
            PackageManager.GET_PERMISSIONS).requestedPermissions);
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    // -Dstart.consent=agree taps "agree" on the first start's consent dialog, as a user does
    if ("agree".equals(System.getProperty("start.consent"))
        && ShadowDialog.getLatestDialog() instanceof FirstDialog) {
      Field binding = BaseDialog.class.getDeclaredField("viewBinding");
      binding.setAccessible(true);
      ((DialogFirstAppBinding) binding.get(ShadowDialog.getLatestDialog())).yes.performClick();
    }
    // follow the screens that a finishing screen starts (splash, then the main screen)
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
      Intent next = shadowOf(activity).peekNextStartedActivity();
      if (activity.isFinishing() && next != null && next.getComponent() != null) {
        shadowOf(activity).getNextStartedActivity();
        cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        activity = Robolectric.buildActivity(cls, next).setup().get();
        name = cls.getName();
      }
    }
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
