package app.ui.history;

import app.ui.base.FragmentBase;

/**
 * Declares no members; all behaviour comes from FragmentBase.
 */
public final class RideHistoryFragment extends FragmentBase {
}
