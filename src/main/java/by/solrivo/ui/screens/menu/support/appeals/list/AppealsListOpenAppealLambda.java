/*
 * Kotlin Function1 callback for a chosen appeal: it casts the argument to AppealModel, navigates
 * the list fragment's nav controller with OpenChatFragmentArgs built from that model, and returns
 * Unit.
 */
package by.solrivo.ui.screens.menu.support.appeals.list;

import kotlin.Unit;

import by.solrivo.domain.models.AppealModel;

import appeals.OpenChatFragmentArgs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AppealsListOpenAppealLambda extends Lambda implements Function1 {
    public final AppealsListFragment fragment;

    public AppealsListOpenAppealLambda(AppealsListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AppealModel appealModel = (AppealModel) obj;
        // NavHostFragment.findNavController searches up the fragment hierarchy and throws
        // IllegalStateException if it finds no nav controller.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(new OpenChatFragmentArgs(appealModel));
        return Unit.INSTANCE;
    }
}
