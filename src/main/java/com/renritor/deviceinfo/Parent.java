/*
 * Holds one group as a title and a list of child strings, both null until set. The list is stored
 * and returned as is, so edits made through getArrayChildren change this group.
 */
package com.renritor.deviceinfo;

import java.util.ArrayList;

/**
 * One group of the info list: a title and the strings shown under it.
 */
public class Parent {
    private String mTitle;
    private ArrayList<String> mArrayChildren;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public ArrayList<String> getArrayChildren() {
        return mArrayChildren;
    }

    public void setArrayChildren(ArrayList<String> arrayChildren) {
        mArrayChildren = arrayChildren;
    }
}
