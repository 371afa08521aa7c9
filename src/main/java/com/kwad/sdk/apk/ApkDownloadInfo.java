/*
 * Describes an APK download: identity, package location and file details, marked as a JSON model.
 * Two instances are equal when app id, md5 and version match, and hashCode is built from the same
 * three fields, so entries can be keyed by them in hash collections. isValid checks that the app
 * id, package URL, version and file name are set.
 */
package com.kwad.sdk.apk;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.StringUtils;
import com.u.boh.StringDecoder;

@KsJson
public class ApkDownloadInfo extends BaseModel {
    public String appId;
    public String appName;
    public String fileName;
    public long fileSize;
    public int loadType;
    public String md5;
    public int packageType;
    public String packageUrl;
    public boolean useProxy;
    public String version;

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ApkDownloadInfo other = (ApkDownloadInfo) obj;
            // File name, URL, size and the other fields do not affect equality.
            if (StringUtils.isEquals(this.appId, other.appId) && StringUtils.isEquals(this.md5, other.md5) && StringUtils.isEquals(this.version, other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.appId);
        stringBuilder.append(StringDecryptKt.decryptString(new byte[]{}, 6));
        stringBuilder.append(this.md5);
        stringBuilder.append(StringDecryptKt.decryptString(new byte[]{}, 140));
        stringBuilder.append(this.version);
        // Built from the same three fields as equals, so equal objects get equal hash codes; a
        // null field is appended as the text "null".
        return TextUtils.isEmpty(stringBuilder.toString()) ? super.hashCode() : stringBuilder.toString().hashCode();
    }

    public final boolean isValid() {
        // md5, fileSize and appName are not checked here.
        return !TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.packageUrl) && !TextUtils.isEmpty(this.version) && !TextUtils.isEmpty(this.fileName);
    }

    @Override
    @NonNull
    public String toString() {
        // Lists every field; the string fields are followed by a quote, while fileSize, loadType,
        // packageType and useProxy are appended unquoted.
        return StringDecoder.decode(new byte[]{}, 22) + this.appId + '\'' + StringDecoder.decode(new byte[]{}, 228) + this.fileName + '\'' + StringDecryptKt.decryptString(new byte[]{}, 19) + this.appName + '\'' + StringDecryptKt.decryptString(new byte[]{}, 63) + this.fileSize + StringDecoder.decode(new byte[]{}, 209) + this.packageUrl + '\'' + StringDecoder.decode(new byte[]{}, 99) + this.version + '\'' + StringDecoder.decode(new byte[]{}, 105) + this.md5 + '\'' + StringDecryptKt.decryptString(new byte[]{}, 207) + this.loadType + StringDecryptKt.decryptString(new byte[]{}, 186) + this.packageType + StringDecryptKt.decryptString(new byte[]{}, 186) + this.useProxy + '}';
    }
}
