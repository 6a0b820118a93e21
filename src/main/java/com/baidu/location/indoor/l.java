package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class l {

    public static interface a {
        public void a(double accuracy, double magHeading,
                double headingLen, long timeMillis);
    }

    Timer a;
    private boolean e;
    int v;
    int w;

    private final long j = 30;

    private a c;
    boolean k = true;
    private boolean l = false;
    private boolean m = false;

    volatile int n = 1;
    private int o = 1;

    private float[] p = new float[3];

    float[] q = new float[] { 0.0f, 0.0f, 0.0f };

    double[] r = new double[] { 0.0, 0.0, 0.0 };

    SensorManager d;
    private int f;
    private Sensor g;
    private Sensor i;
    Sensor h;

    private int s = 31;
    private double[] t = new double[s];
    private int u = 0;

    private double[] x = new double[6];
    private int y = 0;

    private long B = 0;

    private int C = 0;
    private int D = 0;

    private double E = 0.0d;

    private double F = 0.0d;

    private double G = 100.0d;

    private double H = 0.5d;
    private double I = 0.5d;

    private double J = 0.85d;

    private double K = 0.42d;

    private int L = -1;

    private float M = 0.0f;

    int N = 20;

    int O = 0;

    double[] P = new double[N];

    boolean Q = false;

    private double R = -1;

	private String S = null;

    // Moves from d toward d1 by the fraction d2 along the shorter way round the circle
    private double a(double d, double d1, double d2) {
        double d3 = d1 - d;
        // Wrapping keeps the step on the short arc. From 350 to 10 with fraction 0.5: d3 = -340 +
        // 360 = 20, so the result is 360, not 180. The result can leave 0..360, so callers must
        // normalize it.
        if (d3 < -180d)
            d3 += 360d;
        else if (d3 > 180d)
            d3 -= 360d;
        return d + d2 * d3;
    }

    static double access$3000(l tracker, double from, double to, double fraction) {
        return tracker.a(from, to, fraction);
    }

    /**
     * Returns the sample variance, dividing by len - 1. An array of length 1 gives 0/0, which is
     * NaN. Here it is only called with t, which has s = 31 entries.
     */
    private double a(double[] values) {
        int len = values.length;

        double sum = 0.0d;

        for (int i = 0; i < len; i++) {
            sum += values[i];
        }

        double avg = sum / len;

        double var = 0.0d;

        for (int i = 0; i < len; i++) {
            var += (values[i] - avg) * (values[i] - avg);
        }

        var /= (len - 1);

        return var;
    }

    /**
     * Six-slot ring of recent magnitudes. y is always the slot written next and stays in 0..5.
     */
    private void a(double d) {
        x[y % 6] = d;
        y++;
        y %= 6;
    }

    /**
     * Bits are only OR-ed in here. Only f() clears them, so c() keeps reporting a set bit until
     * then.
     */
    private synchronized void a(int status) {
        o |= status;
    }

    // Removes the low-pass filtered (gravity) part from the acceleration
    private float[] a(float x, float y, float z) {
        // Each call moves the gravity estimate p 20% toward the raw value. Example: p = 0, x = 10
        // gives p = 2 and output 8. Since p starts at zero, early outputs are close to the raw
        // values.
        float[] output = new float[3];
        float filterFactor = 0.8f;
        p[0] = p[0] * filterFactor + (1 - filterFactor)
                * x;
        p[1] = p[1] * filterFactor + (1 - filterFactor)
                * y;
        p[2] = p[2] * filterFactor + (1 - filterFactor)
                * z;
        output[0] = x - p[0];
        output[1] = y - p[1];
        output[2] = z - p[2];
        return output;
    }

    static float[] access$3400(l tracker, float x, float y, float z) {
        return tracker.a(x, y, z);
    }

    // True if one of the five previous magnitudes exceeds the latest one by more than the threshold
    private boolean b(double threshold) {
        for (int i = 1; i <= 5; i++) {
            // Adding 6 before the modulo keeps the index non-negative. With y = 0 the latest value
            // is in slot 5.
            double value = x[(y - 1 + 6 - i) % 6];
            double current = x[(y - 1 + 6) % 6];

            double delta = value - current;
            if (delta > threshold)
                return true;
        }
        return false;
    }

    /**
     * A buffer still all at zero, as it is initially, gives false.
     */
    final boolean i() {
        boolean flag = false;
        for (int i = 0; i < N; i++) {
            if (P[i] > 1.0E-7) {
                flag = true;
                break;
            }
        }
        return flag;
    }

	// Builds a string of '0'/'1' telling which of the listed sensor types the device has
	private void j() {
		try {
			List<Sensor> sensorList = d
					.getSensorList(Sensor.TYPE_ALL);
			Map<Integer, Integer> sensorsMap = new HashMap<Integer, Integer>();
			sensorsMap.put(Sensor.TYPE_ACCELEROMETER, 0);
			sensorsMap.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
			sensorsMap.put(Sensor.TYPE_GRAVITY, 2);
			sensorsMap.put(Sensor.TYPE_GYROSCOPE, 3);
			sensorsMap.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
			sensorsMap.put(Sensor.TYPE_ROTATION_VECTOR, 5);
			sensorsMap.put(Sensor.TYPE_PRESSURE, 6);
			if (Build.VERSION.SDK_INT >= 18) {
				sensorsMap.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 7);
				sensorsMap.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
			}
			char[] sensorMaskChars = new char[sensorsMap.size()];
			for (int i = 0; i < sensorMaskChars.length; i++) {
				sensorMaskChars[i] = '0';
			}
			for (Sensor sensor : sensorList) {
				int type = sensor.getType();
				Integer sensorIndex = sensorsMap.get(type);
				if (sensorIndex == null)
					continue;
				if (sensorIndex >= sensorMaskChars.length)
					continue;
				sensorMaskChars[sensorIndex] = '1';
			}
			S = new String(sensorMaskChars);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    private void k() {
        k = false;
    }

    final void l() {
        // Nothing is sampled until v reaches 20. c() and d() report not-ready values until then as
        // well.
        if (v < 20)
            return;
        if (!e)
            return;

        long now = System.currentTimeMillis();
        float[] accel = new float[3];
        // Works on copies so that values the sensor listener writes meanwhile cannot mix into one
        // sample.
        System.arraycopy(q, 0, accel, 0, 3);

        double[] rotation = new double[3];
        System.arraycopy(r, 0, rotation, 0, 3);

        double magnitude = Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1]
                + accel[2] * accel[2]);
        t[u] = magnitude;
        a(magnitude);
        D++;
        // Because this is else-if, a sample that raises F is not compared with G.
        if (magnitude > F) {
            F = magnitude;
        } else if (magnitude < G) {
            G = magnitude;
        }

        u++;
        // Every 31 samples the variance decides the state. State 0 survives only if it was already
        // 0 and the variance is below 0.3. Otherwise n becomes 1 and bit 1 is set in o.
        if (u == s) {
            u = 0;
            double var = a(t);
            if (n == 0 && var < 0.3d) {
                a(0);
                n = 0;
            } else {
                a(1);
                n = 1;
            }
        }

        // A step needs more than A = 440 ms since the last step and a drop larger than z = 1.6
        // among the last six magnitudes.
        if (now - B > A && b(z)) {
            C++;
            B = now;

            boolean fromMap = false;
            double heading = rotation[0];
            double headingLen = rotation[0];
            if (k && l && a_2.b()) {
                heading = a_2.c()[0];
                if (Double.isNaN(heading) || heading < 0.0)
                    heading = rotation[0];
                fromMap = true;
            }

            // Step amplitude is fourth-root(F - G) * 0.42, clamped to 0.5..0.85. Example: a range
            // of 4 gives 1.414 * 0.42 = 0.594. After 40 or more samples without a step, it falls
            // back to 0.5.
            if (D < 40 && D > 0) {
                double range = F - G;
                I = Math.sqrt(Math.sqrt(range))
                        * K;
                if (I > J)
                    I = J;
                else if (I < H)
                    I = H;
            } else {
                I = H;
            }
            heading += M;
            if (heading > 360.0d)
                heading -= 360.0d;
            else if (heading < 0.0d) {
                heading += 360.0d;
            }
            // D restarts at 1 because the current sample starts the next window.
            D = 1;
            F = magnitude;
            G = magnitude;
            // R keeps the latest heading even when the listener is not called.
            R = heading;
            if (Q || fromMap)
                c.a(I, headingLen,
                        heading, now);
        }
    }

    public l(Context context, a listener) {
        this(context, 1);
        this.c = listener;
    }

    /**
     * Sensor types 1, 3 and 4 are accelerometer, orientation and gyroscope. Exceptions leave the
     * fields null, and a() then registers nothing.
     */
    private l(Context context, int sensorDelay) {
        try {
            d = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
            this.f = sensorDelay;
            g = d.getDefaultSensor(1);
            h = d.getDefaultSensor(3);
            if (a_2.b())
                i = d.getDefaultSensor(4);
            j();
        } catch (Exception ex) {
        }

    }

    public SensorEventListener b = new m(this);

    private int A = 440;

    private double z = 1.6d;

    /**
     * e makes repeated calls do nothing. The timer only starts when an accelerometer exists: first
     * run after 500 ms, then every 30 ms. A failed registration clears k.
     */
    public void a() {
        if (!e) {
            if (g != null) {
                try {
                    d.registerListener(b, g,
							f);
                } catch (Exception ex) {
                    k();
                }
                // A non-daemon timer keeps its thread alive until b() cancels it.
                a = new Timer("UpdateData", false);
                n timerTask = new n(this);
                a.schedule(timerTask, 500L, j);
                e = true;
            }
            if (h != null) {
                try {
                    d.registerListener(b,
							h, f);
                } catch (Exception ex) {
                    k();
                }
            }
        }
    }

    public void a(boolean enabled) {
        l = enabled;
        // m limits this to once per start. b() resets m.
        if (enabled && !m) {
            if (i != null) {
                try {
                    d.registerListener(b, i, f);
                } catch (Exception ex) {
                    k();
                }
            }
            m = true;
        }
    }

    public void b() {
        if (e) {
            // e is cleared first, and the timer is nulled, so a later a() builds a new timer.
            e = false;

            try {
                d.unregisterListener(b);
            } catch (Exception ex) {
            }

            a.cancel();
            a.purge();
            a = null;
            m = false;

            if (a_2.b())
                a_2.a();
        }
    }

    public synchronized int c() {
        if (v < 20)
            return 1;
        return o;
    }

    public synchronized int d() {
        // -1 means too few samples so far, not zero steps.
        if (v < 20)
            return -1;
        return C;
    }

    public double e() {
        return R;
    }

    public synchronized void f() {
        o = 0;
    }

    public boolean g() {
        return l;
    }

	protected String h() {
		return S;
	}

}
