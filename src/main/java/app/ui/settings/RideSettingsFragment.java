package app.ui.settings;

import app.ui.base.FragmentBase;

/**
 * Declares no members; all behaviour comes from FragmentBase.
 */
public final class RideSettingsFragment extends FragmentBase {
}
