/*
 * Holds one version's number and its list of change strings, both set once in the constructor and
 * read back through getters.
 */
package com.ralvovel.walltime.Entities;

import androidx.annotation.Keep;

import java.util.List;

import json.JsonKey;

/**
 * Keep stops Android code shrinking from removing or renaming this class.
 */
@Keep
public class VersionEntity {

    @JsonKey("number")
    private final String number;
    @JsonKey("changeList")
    private final List<String> changeList;

    /**
     * The list reference is stored as given, so later changes to it show through getChangeList.
     */
    public VersionEntity(String number, List<String> changeList) {
        this.number = number;
        this.changeList = changeList;
    }

    public List<String> getChangeList() {
        return changeList;
    }

    public String getNumber() {
        return number;
    }
}
