/*
 * Acts as an Android Resources object built from one Resources instance's assets, display metrics
 * and configuration, while sending some lookups to a second Resources instance held as the
 * delegate. Each id-based getter first writes a debug log line that includes the id in hex. It
 * then asks shouldDelegate whether the delegate or the inherited implementation, backed by the
 * first instance's assets, answers. Name lookups through getIdentifier are routed by
 * shouldDelegateIdentifier instead, and getValue by name combines both checks. Display metrics,
 * attribute obtaining, bundle parsing and configuration updates never consult the delegate.
 */
package com.kwad.sdk.context;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.core.log.Logger2;
import com.u.boh.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourcesProxy extends Resources {
	/**
	 * Receives every lookup that the routing helpers send away from the inherited implementation.
	 * It is set once in the constructor and never replaced.
	 */
	private final Resources delegate;

	public ResourcesProxy(Resources orig, Resources delegate) {
		// Only the assets, metrics and configuration of orig are taken here, so the super calls
		// below resolve against orig's asset set. The orig object itself is not kept after
		// construction.
		super(orig.getAssets(), orig.getDisplayMetrics(), orig.getConfiguration());
		this.delegate = delegate;
	}

	/**
	 * Returns true when an identifier lookup should be resolved by the delegate resources.
	 */
	private static boolean shouldDelegateIdentifier(String name, String defaultPackage) {
		// TextUtils.isEmpty treats null and "" alike, so a missing name or package always goes to
		// the delegate. The getValue-by-name overload relies on this because it passes a null
		// package.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(defaultPackage)) {
			return true;
		}

		// A name that lacks this prefix is sent to the delegate without the package being
		// examined.
		final String namePrefix = StringDecryptKt.decrypt(new byte[]{}, 11);
		if (!name.startsWith(namePrefix)) {
			return true;
		}

		// The package is compared with equals, so the exact spelling matters. A package that
		// merely starts with the expected one still goes to the delegate.
		final String expectedPackage = StringDecoder.decode(new byte[]{}, 107);

		// The inherited implementation answers only when both the name prefix and the exact
		// package match. Every other combination returns true.
		return !expectedPackage.equals(defaultPackage);
	}

	/**
	 * Returns true when the resource id should be resolved by the delegate resources.
	 */
	private static boolean shouldDelegate(int id) {
		// Integer.toHexString gives lowercase digits with no leading zeros and treats negative ids
		// as unsigned. For example, 0x7f010001 becomes "7f010001", 0x01020003 becomes "1020003"
		// and -1 becomes "ffffffff". A prefix is prepended before the test, so the comparison is
		// on the combined string.
		final String hexId = StringDecoder.decode(new byte[]{}, 193) + Integer.toHexString(id);
		final String idPrefix = StringDecoder.decode(new byte[]{}, 105);
		// True means the delegate handles the id; only ids whose combined string starts with
		// idPrefix stay with the inherited lookup.
		return !hexId.startsWith(idPrefix);
	}

	/**
	 * Like every id-based getter below, this logs first and then routes. The log line is written
	 * even when the chosen lookup later throws for an unknown id.
	 */
	@NonNull
	@Override
	public XmlResourceParser getAnimation(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 190),
				StringDecryptKt.decrypt(new byte[]{}, 105) + Integer.toHexString(id));

		// Exactly one of the two Resources objects is asked. There is no fallback to the other if
		// the chosen one throws.
		if (shouldDelegate(id)) {
			return delegate.getAnimation(id);
		}

		return super.getAnimation(id);
	}

	@Override
	public boolean getBoolean(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 110),
				StringDecryptKt.decrypt(new byte[]{}, 162) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getBoolean(id);
		}

		return super.getBoolean(id);
	}

	@Deprecated
	@Override
	public int getColor(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 30),
				StringDecryptKt.decrypt(new byte[]{}, 99) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getColor(id);
		}

		return super.getColor(id);
	}

	@NonNull
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public ColorStateList getColorStateList(int id, @Nullable Theme theme) {
		// The debug call is guarded so that an exception while building or writing the message is
		// logged as an error, and the colour lookup still runs.
		try {
			Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 37),
					StringDecoder.decode(new byte[]{1, 100, 18, 92, 59, 105, 20, -51, -66, -90, -11,
							24, 53, 51, 56, -36, 40, -118, 8, 93, -19, -40}, 11) + Integer.toHexString(id));
		} catch (Exception e) {
			// Log2.stackTraceOf turns the caught exception into the text of the error entry.
			Logger2.error(StringDecryptKt.decrypt(new byte[]{}, 247), Log2.stackTraceOf(e));
		}

		if (shouldDelegate(id)) {
			return delegate.getColorStateList(id, theme);
		}

		return super.getColorStateList(id, theme);
	}

	@Override
	public float getDimension(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 105),
				StringDecryptKt.decrypt(new byte[]{}, 96) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDimension(id);
		}

		return super.getDimension(id);
	}

	@Override
	public int getDimensionPixelOffset(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 154),
				StringDecryptKt.decrypt(new byte[]{}, 107) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDimensionPixelOffset(id);
		}

		return super.getDimensionPixelOffset(id);
	}

	@Override
	public int getDimensionPixelSize(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 215),
				StringDecoder.decode(new byte[]{}, 34) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDimensionPixelSize(id);
		}

		return super.getDimensionPixelSize(id);
	}

	/**
	 * Returns the metrics taken from orig at construction, or those set by the latest
	 * updateConfiguration call on this object; the delegate's metrics are never returned.
	 */
	@Override
	public DisplayMetrics getDisplayMetrics() {
		return super.getDisplayMetrics();
	}

	@Deprecated
	@Override
	public Drawable getDrawable(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 161),
				StringDecryptKt.decrypt(new byte[]{}, 29) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDrawable(id);
		}

		return super.getDrawable(id);
	}

	@Deprecated
	@Nullable
	@Override
	public Drawable getDrawableForDensity(int id, int density) {
		// The density argument passes through unchanged; only the id drives the routing.
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 41),
				StringDecoder.decode(new byte[]{}, 202) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDrawableForDensity(id, density);
		}

		return super.getDrawableForDensity(id, density);
	}

	@RequiresApi(api = Build.VERSION_CODES.Q)
	@Override
	public float getFloat(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 232),
				StringDecoder.decode(new byte[]{}, 15) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getFloat(id);
		}

		return super.getFloat(id);
	}

	@NonNull
	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public Typeface getFont(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 62),
				StringDecryptKt.decrypt(new byte[]{}, 118) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getFont(id);
		}

		return super.getFont(id);
	}

	/**
	 * The base and pbase arguments are forwarded untouched to whichever object owns the id.
	 */
	@Override
	public float getFraction(int id, int base, int pbase) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 162),
				StringDecryptKt.decrypt(new byte[]{}, 138) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getFraction(id, base, pbase);
		}

		return super.getFraction(id, base, pbase);
	}

	/**
	 * Routing is by name and package rather than by id. The defType argument plays no part in the
	 * choice and is passed through unchanged.
	 */
	@Override
	public int getIdentifier(String name, String defType, String defPackage) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 172),
				StringDecoder.decode(new byte[]{}, 71) + name + StringDecryptKt.decrypt(new byte[]{}, 21) + defPackage);

		if (shouldDelegateIdentifier(name, defPackage)) {
			return delegate.getIdentifier(name, defType, defPackage);
		}

		return super.getIdentifier(name, defType, defPackage);
	}

	@NonNull
	@Override
	public int[] getIntArray(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 114),
				StringDecryptKt.decrypt(new byte[]{}, 175) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getIntArray(id);
		}

		return super.getIntArray(id);
	}

	@Override
	public int getInteger(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 194),
				StringDecoder.decode(new byte[]{}, 242) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getInteger(id);
		}

		return super.getInteger(id);
	}

	@NonNull
	@Override
	public XmlResourceParser getLayout(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 108),
				StringDecryptKt.decrypt(new byte[]{}, 5) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getLayout(id);
		}

		return super.getLayout(id);
	}

	@Deprecated
	@Override
	public Movie getMovie(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 122),
				StringDecryptKt.decrypt(new byte[]{}, 134) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getMovie(id);
		}

		return super.getMovie(id);
	}

	@NonNull
	@Override
	public String getQuantityString(int id, int quantity) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 31),
				StringDecoder.decode(new byte[]{}, 41) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getQuantityString(id, quantity);
		}

		return super.getQuantityString(id, quantity);
	}

	@NonNull
	@Override
	public CharSequence getQuantityText(int id, int quantity) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 191),
				StringDecoder.decode(new byte[]{}, 178) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getQuantityText(id, quantity);
		}

		return super.getQuantityText(id, quantity);
	}

	@Override
	public String getResourceEntryName(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 44),
				StringDecryptKt.decrypt(new byte[]{}, 15) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			// Name queries for a delegated id are answered from the delegate's tables, so the
			// entry name reflects that object's resources.
			String name = delegate.getResourceEntryName(id);
			return name;
		}

		return super.getResourceEntryName(id);
	}

	@Override
	public String getResourceName(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 184),
				StringDecoder.decode(new byte[]{}, 59) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			String name = delegate.getResourceName(id);
			return name;
		}

		return super.getResourceName(id);
	}

	@Override
	public String getResourcePackageName(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 1),
				StringDecryptKt.decrypt(new byte[]{}, 189) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			String packageName = delegate.getResourcePackageName(id);
			return packageName;
		}

		return super.getResourcePackageName(id);
	}

	@Override
	public String getResourceTypeName(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 98),
				StringDecryptKt.decrypt(new byte[]{}, 33) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			String typeName = delegate.getResourceTypeName(id);
			return typeName;
		}

		return super.getResourceTypeName(id);
	}

	@NonNull
	@Override
	public String getString(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 212),
				StringDecoder.decode(new byte[]{}, 48) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getString(id);
		}

		return super.getString(id);
	}

	@NonNull
	@Override
	public String[] getStringArray(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 135),
				StringDecryptKt.decrypt(new byte[]{}, 161) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getStringArray(id);
		}

		return super.getStringArray(id);
	}

	@NonNull
	@Override
	public CharSequence getText(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 30),
				StringDecoder.decode(new byte[]{}, 234) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getText(id);
		}

		return super.getText(id);
	}

	@NonNull
	@Override
	public CharSequence[] getTextArray(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 28),
				StringDecoder.decode(new byte[]{}, 151) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getTextArray(id);
		}

		return super.getTextArray(id);
	}

	@Override
	public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 149),
				StringDecoder.decode(new byte[]{}, 8) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			// Fills outValue through the delegate and returns at once, so the inherited lookup
			// cannot overwrite it.
			delegate.getValue(id, outValue, resolveRefs);
			return;
		}

		super.getValue(id, outValue, resolveRefs);
	}

	@Override
	public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
		// The null package makes shouldDelegateIdentifier return true, so this id always comes
		// from the delegate's getIdentifier, and the call also writes the getIdentifier debug
		// line. For a name the delegate does not know, Resources.getIdentifier returns 0, whose
		// hex form is "0".
		int id = getIdentifier(name, StringDecryptKt.decrypt(new byte[]{}, 86), null);
		Logger2.debug(StringDecoder.decode(new byte[]{}, 186),
				StringDecryptKt.decrypt(new byte[]{}, 0) + Integer.toHexString(id));

		// The delegate-supplied id decides the route, but the name rather than the id is passed
		// on, so the chosen object resolves the name again itself.
		if (shouldDelegate(id)) {
			delegate.getValue(name, outValue, resolveRefs);
			return;
		}

		super.getValue(name, outValue, resolveRefs);
	}

	@Override
	public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 53),
				StringDecryptKt.decrypt(new byte[]{}, 199) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			delegate.getValueForDensity(id, density, outValue, resolveRefs);
			return;
		}

		super.getValueForDensity(id, density, outValue, resolveRefs);
	}

	@NonNull
	@Override
	public XmlResourceParser getXml(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 51),
				StringDecryptKt.decrypt(new byte[]{}, 36) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getXml(id);
		}

		return super.getXml(id);
	}

	/**
	 * Attribute arrays are always built by the inherited implementation, with no logging or
	 * routing, since no single resource id is available to test.
	 */
	@Override
	public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
		return super.obtainAttributes(set, attrs);
	}

	@NonNull
	@Override
	public TypedArray obtainTypedArray(int id) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 10),
				StringDecryptKt.decrypt(new byte[]{}, 50) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.obtainTypedArray(id);
		}

		return super.obtainTypedArray(id);
	}

	/**
	 * The returned stream comes from whichever object owns the id, and the caller remains
	 * responsible for closing it.
	 */
	@NonNull
	@Override
	public InputStream openRawResource(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 194),
				StringDecryptKt.decrypt(new byte[]{}, 114) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.openRawResource(id);
		}

		return super.openRawResource(id);
	}

	@NonNull
	@Override
	public InputStream openRawResource(int id, TypedValue value) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 46),
				StringDecoder.decode(new byte[]{}, 151) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.openRawResource(id, value);
		}

		return super.openRawResource(id, value);
	}

	@Override
	public AssetFileDescriptor openRawResourceFd(int id) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 3),
				StringDecoder.decode(new byte[]{}, 124) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.openRawResourceFd(id);
		}

		return super.openRawResourceFd(id);
	}

	/**
	 * Both bundle-parsing overloads work only on the supplied attributes or parser, so they pass
	 * straight to the inherited implementation.
	 */
	@Override
	public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle)
			throws XmlPullParserException {
		super.parseBundleExtra(tagName, attrs, outBundle);
	}

	@Override
	public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle)
			throws IOException, XmlPullParserException {
		super.parseBundleExtras(parser, outBundle);
	}

	/**
	 * Updates only this object's inherited state; the delegate keeps its own configuration and
	 * metrics, so the two may answer for different configurations afterwards.
	 */
	@Override
	public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
		super.updateConfiguration(config, metrics);
	}

	/**
	 * The themed colour overload routes the same way as the deprecated one, with the theme
	 * forwarded to the chosen object.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public int getColor(int id, @Nullable Theme theme) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 15),
				StringDecryptKt.decrypt(new byte[]{}, 156) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getColor(id, theme);
		}

		return super.getColor(id, theme);
	}

	/**
	 * The theme is applied by whichever object owns the drawable id, not by this proxy.
	 */
	@Override
	public Drawable getDrawable(int id, @Nullable Theme theme) {
		Logger2.debug(StringDecoder.decode(new byte[]{}, 207),
				StringDecoder.decode(new byte[]{}, 60) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDrawable(id, theme);
		}

		return super.getDrawable(id, theme);
	}

	@Nullable
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 235),
				StringDecryptKt.decrypt(new byte[]{}, 113) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getDrawableForDensity(id, density, theme);
		}

		return super.getDrawableForDensity(id, density, theme);
	}

	@NonNull
	@Override
	public String getQuantityString(int id, int quantity, Object... formatArgs) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 47),
				StringDecoder.decode(new byte[]{}, 229) + Integer.toHexString(id));

		// The format arguments travel with the id, so plural selection and formatting both happen
		// inside the object that holds the resource.
		if (shouldDelegate(id)) {
			String string = delegate.getQuantityString(id, quantity, formatArgs);
			return string;
		}

		String string = super.getQuantityString(id, quantity, formatArgs);
		return string;
	}

	@NonNull
	@Override
	public String getString(int id, Object... formatArgs) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 215),
				StringDecryptKt.decrypt(new byte[]{}, 112) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getString(id, formatArgs);
		}

		return super.getString(id, formatArgs);
	}

	@Override
	public CharSequence getText(int id, CharSequence def) {
		Logger2.debug(StringDecryptKt.decrypt(new byte[]{}, 113),
				StringDecoder.decode(new byte[]{}, 180) + Integer.toHexString(id));

		if (shouldDelegate(id)) {
			return delegate.getText(id, def);
		}

		return super.getText(id, def);
	}

	@NonNull
	@Override
	public ColorStateList getColorStateList(int id) {
		// Uses the same guarded logging as the themed overload, so a failure while logging never
		// blocks the colour lookup.
		try {
			Logger2.debug(StringDecoder.decode(new byte[]{}, 80),
					StringDecoder.decode(new byte[]{}, 128) + Integer.toHexString(id));
		} catch (Exception e) {
			Logger2.error(StringDecoder.decode(new byte[]{}, 187), Log2.stackTraceOf(e));
		}

		// Unlike the themed overload, no theme is passed, so the chosen object resolves the list
		// without one.
		if (shouldDelegate(id)) {
			return delegate.getColorStateList(id);
		}

		return super.getColorStateList(id);
	}
}
