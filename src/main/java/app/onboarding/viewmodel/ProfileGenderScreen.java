package app.onboarding.viewmodel;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.Theme;

import util.Screen;

/**
 * Route descriptor for the profile gender onboarding step, kept as a single shared instance. Every
 * optional lookup returns null and every flag returns false, so callers get the defaults for this
 * route.
 */
public final class ProfileGenderScreen implements ResultItem {
    public static final ProfileGenderScreen INSTANCE = new ProfileGenderScreen();
    public static final Theme theme = BackgroundStyle.LIGHT;
    @Override public Integer getId() { return null; }
    @Override public String getName() { return "Profile Gender"; }
    @Override public String m() { return "1"; }
    @Override public String n(Bundle bundle) { return null; }
    @Override public boolean o() { return false; }
    @Override public boolean p() { return false; }
    /**
     * The cast holds only while the theme field is assigned a BackgroundStyle value; giving it any
     * other Theme would throw ClassCastException here.
     */
    @Override public BackgroundStyle q() { return (BackgroundStyle) theme; }
    @Override public Screen r() { return Screen.DEFAULT; }
    @Override public boolean s() { return false; }
    @Override public boolean t() { return false; }
    @Override public ThemeMode u() { return ThemeMode.LIGHT; }
    @Override public boolean v() { return false; }
    @Override public String w(Bundle bundle) { return null; }
    /**
     * Route path this descriptor answers to; it has to match whatever navigation target points at
     * this screen.
     */
    @Override public String x() { return "/profileGender"; }
}
