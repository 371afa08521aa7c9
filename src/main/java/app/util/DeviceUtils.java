/*
 * Static helpers that read device and app state from Android services (installed packages, screen
 * layout and sizes, the active network, manifest meta-data, resource ids, system-bar visibility),
 * plus standalone string, XML and decimal routines. The class has no fields, so calls need no
 * order and share nothing. Several methods catch failures and fall back to null, "" or 0; the
 * fallback differs per method, so callers must check the one that applies.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.u.boh.StringDecoder;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class DeviceUtils {

	private DeviceUtils() {
	}

	public static List<PackageInfo> getInstalledPackages(final Context context) {
		// Returns null, not an empty list, when the package manager call throws, so callers must
		// null-check; flags 0 asks for no optional package details.
		List<PackageInfo> packages = null;
		try {
			final PackageManager pm = context.getPackageManager();
			packages = pm.getInstalledPackages(0);
		} catch (final Exception e) {
		}
		return packages;
	}

	public static String substringBefore(final String text) {
		// Cuts text before the first occurrence of a decoded separator; if the separator is
		// absent, indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
		return text.substring(0, text.indexOf(com.u.boh.StringDecoder.decryptString(new byte[]{}, 247)));
	}

	public static boolean isLargeScreen(Context ctx) {
		// The size constants rise small < normal < large < xlarge, so masking out the size bits
		// and comparing with >= returns true for both large and xlarge screens.
		return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static Map<Object, Object> parseXmlToMap(final String xml) {
		try {
			final Map<Object, Object> map = new HashMap<>();
			final XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(new StringReader(xml));
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				final String tagName = pullParser.getName();
				// Flattens XML into tag name to text, ignoring nesting and attributes. Non-start
				// events and the one excluded tag name are only stepped past, and the event check
				// comes first, so the name comparison only runs for start tags.
				if (event != XmlPullParser.START_TAG || StringDecryptKt.decrypt(new byte[]{}, 27).equals(tagName)) {
					event = pullParser.next();
					continue;
				}
				// Only text directly after a start tag is stored, and the event read here is
				// handled by the next loop pass, so nested start tags are not skipped. For
				// <r><a>1</a><a>2</a></r>, r is not stored and a ends as "2", since a repeated tag
				// overwrites.
				event = pullParser.next();
				if (event == XmlPullParser.TEXT) {
					final String text = pullParser.getText();
					if (text != null) {
						map.put(tagName, text);
					}
				}
			}
			return map;
		} catch (final Exception e) {
			Log.e(StringDecryptKt.decrypt(new byte[]{}, 68), e.toString());
			return null;
		}
	}

	/**
	 * Each entry with a non-null key and value adds the key, the value and the key again, joined
	 * by fixed decoded fragments, all between a fixed opening and closing fragment; keys and
	 * values go in verbatim, in the map's iteration order.
	 */
	public static String mapToXml(final Map<String, String> params) {
		final StringBuilder xmlBuilder = new StringBuilder();
		xmlBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 212));
		final Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			final Map.Entry pairs = iter.next();
			final String key = (String) pairs.getKey();
			final String value = (String) pairs.getValue();
			if (key != null && value != null) {
				xmlBuilder.append(StringDecoder.decryptString(new byte[]{}, 206)).append(key).append(StringDecryptKt.decrypt(new byte[]{}, 177)).append(value).append(StringDecryptKt.decrypt(new byte[]{}, 47)).append(key).append(StringDecryptKt.decrypt(new byte[]{}, 73));
			}
		}
		xmlBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 54));
		return xmlBuilder.toString();
	}

	public static double divide(final double v1, final double v2, final int scale) {
		// Building from Double.toString keeps the short decimal form rather than the binary
		// expansion, and the result is rounded half up to scale digits: divide(2, 3, 2) gives
		// 0.67. A zero v2 throws ArithmeticException; NaN or infinity throws
		// NumberFormatException.
		final BigDecimal b1 = new BigDecimal(Double.toString(v1));
		final BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static String getNetworkType(final Context context) {

		// Returns "" for a null context or when no network is connected or connecting; otherwise
		// it returns a decoded label picked first by the lowercased type name, then by subtype
		// code, with a fallback label for codes that have no case.
		if (context != null) {
			final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptKt.decrypt(new byte[]{}, 96));
			final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				if (networkInfo.getTypeName().toLowerCase().equals(StringDecryptKt.decrypt(new byte[]{}, 252))) {
					return StringDecryptKt.decrypt(new byte[]{}, 229);
				}
				String strNetworkType = StringDecryptKt.decrypt(new byte[]{}, 177);
				final int networkType = networkInfo.getSubtype();
				switch (networkType) {
					case 3:
						strNetworkType = com.u.boh.StringDecoder.decryptString(new byte[]{}, 92);
						break;
					case 5:
						strNetworkType = com.u.boh.StringDecoder.decryptString(new byte[]{}, 77);
						break;
					case 6:
						strNetworkType = StringDecryptKt.decrypt(new byte[]{}, 118);
						break;
					case 7:
						strNetworkType = com.u.boh.StringDecoder.decryptString(new byte[]{}, 211);
						break;
					case 8:
						strNetworkType = StringDecryptKt.decrypt(new byte[]{}, 50);
						break;
					case 9:
						strNetworkType = StringDecryptKt.decrypt(new byte[]{}, 249);
						break;
					case 10:
						strNetworkType = StringDecryptKt.decrypt(new byte[]{}, 210);
						break;
					case 12:
						strNetworkType = com.u.boh.StringDecoder.decryptString(new byte[]{}, 145);
						break;
					case 13:
						strNetworkType = StringDecryptKt.decrypt(new byte[]{}, 169);
						break;
					case 14:
						strNetworkType = com.u.boh.StringDecoder.decryptString(new byte[]{}, 134);
						break;
					case 15:
						strNetworkType = com.u.boh.StringDecoder.decryptString(new byte[]{}, 117);
				}
				return strNetworkType;
			}
		}
		return "";
	}

	public static int getDefaultResourceId(final Context ctx) {

		if (ctx != null) {
			int resourceId = getResourceId(ctx, com.u.boh.StringDecoder.decryptString(new byte[]{}, 0), StringDecryptKt.decrypt(new byte[]{}, 252));

			return resourceId;
		}

		return 0;
	}

	/**
	 * Reads one manifest meta-data entry as text; concatenating onto "" turns any value type into
	 * a string, so Integer 5 becomes "5". An absent key gives "", and when the app has no
	 * meta-data metaData is null and the caught exception also leaves "".
	 */
	public static String getMetaData(final Context ctx, final String name) {
		String value = "";
		try {
			final PackageManager packageManager = ctx.getPackageManager();
			final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo.metaData.get(name) != null) {
				value += applicationInfo.metaData.get(name);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Looks the name up in this app's own package resources; returns 0 for a null context, an
	 * unknown package, or a name getIdentifier cannot find.
	 */
	public static int getResourceId(final Context c, final String pVariableName, final String pResourcename) {

		if (c != null) {
			final PackageManager pm = c.getPackageManager();
			try {
				Resources resources = pm.getResourcesForApplication(c.getPackageName());
				return resources.getIdentifier(pVariableName, pResourcename, c.getPackageName());
			} catch (final PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return 0;
	}

	public static void hideSystemUi(final Activity pActivity) {
		// Flags apply only on API 19 and up, where IMMERSIVE_STICKY exists; the LAYOUT_* flags let
		// content draw under the hidden bars, and sticky mode hides the bars again after a swipe
		// reveals them.
		if (Build.VERSION.SDK_INT >= 19) {
			pActivity.getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_STABLE) | (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) | (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) | (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) | (View.SYSTEM_UI_FLAG_FULLSCREEN) | (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
		}
	}

	/** Width and height of the area the app draws in. */
	public static IntPair getVisibleScreenSize(final Context context) {
		android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new IntPair(metrics.widthPixels, metrics.heightPixels);
	}

	public static IntPair getScreenSize(final Context context) {
		return getVisibleScreenSize(context);
	}

	/** Width and height of the whole display, system bars included. */
	public static IntPair getRealScreenSize(final Activity activity) {
		android.graphics.Point point = new android.graphics.Point();
		activity.getWindowManager().getDefaultDisplay().getRealSize(point);
		return new IntPair(point.x, point.y);
	}
}
