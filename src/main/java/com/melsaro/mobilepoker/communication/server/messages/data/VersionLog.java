/*
 * One entry of a version change log, shown as a recycler item: a version name, an optional
 * separate code and display name, and translatable change lines. The getters fall back to
 * versionName when the dedicated fields are unset, and equality depends only on versionName and
 * changes.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.Arrays;
import java.util.Objects;

public class VersionLog extends RecyclerData {

    @JsonProperty("versionName")
    private String versionName;

    @JsonProperty("logVersionCode")
    private int logVersionCode;

    @JsonProperty("logVersionName")
    private String logVersionName;

    @JsonProperty("changes")
    private TranslatableData[] changes;

    protected VersionLog() {
        super(0);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getLogVersionCode() {
        // A code of 0 counts as unset, so the code is parsed from versionName instead. For
        // example, versionName "42" with no code gives 42. A versionName that is null or not a
        // decimal integer makes Integer.parseInt throw NumberFormatException.
        return logVersionCode == 0 ? Integer.parseInt(versionName) : logVersionCode;
    }

    public void setLogVersionCode(int logVersionCode) {
        this.logVersionCode = logVersionCode;
    }

    public String getLogVersionName() {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to
        // versionName.
        return TextUtils.isEmpty(logVersionName) ? versionName : logVersionName;
    }

    public void setLogVersionName(String logVersionName) {
        this.logVersionName = logVersionName;
    }

    public TranslatableData[] getChanges() {
        return changes;
    }

    public void setChanges(TranslatableData[] changes) {
        this.changes = changes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VersionLog that = (VersionLog) o;
        // logVersionCode and logVersionName are left out, so two logs with the same name and
        // changes are equal even if those two fields differ. The changes arrays are compared
        // element by element.
        return Objects.equals(versionName, that.versionName) &&
            Arrays.equals(changes, that.changes);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects get equal hashes.
        int result = Objects.hash(versionName);
        result = 31 * result + Arrays.hashCode(changes);
        return result;
    }
}
