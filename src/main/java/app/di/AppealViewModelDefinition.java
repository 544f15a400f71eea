/*
 * Assembles a ChatViewModel for one appeal. The AppealModel comes from the parameter holder via
 * DestructuringHelper.firstComponent, and six collaborators come from the Koin scope. The scope
 * lookups run only after the appeal is extracted, so a failed extraction stops before any
 * dependency is resolved.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.appeals.chat.ChatViewModel;
import app.mapping.ChatService;
import app.mapping.ChatUseCase;
import app.mapping.GetChatRoomMessagesUseCase;
import app.mapping.ImageUseCase;
import app.mapping.MarkMessageReadUseCase;
import app.mapping.ReportRepository;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.AppealModel;

public final class AppealViewModelDefinition extends Lambda implements Function2 {
    public static final AppealViewModelDefinition INSTANCE = new AppealViewModelDefinition();

    public AppealViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        // The label "$dstr$appealModel" accompanies the holder; the value returned by
        // firstComponent must be an AppealModel or the cast throws.
        AppealModel appealModel = (AppealModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", (ParametersHolder) parametersHolder, "$dstr$appealModel");
        // Each get passes a null qualifier and null parameters, so Koin resolves the default
        // definition of each type; a missing definition makes the whole construction fail.
        return new ChatViewModel(appealModel, (GetChatRoomMessagesUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetChatRoomMessagesUseCase.class), null, null), (MarkMessageReadUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(MarkMessageReadUseCase.class), null, null), (ChatService) viewModel.get(Reflection.getOrCreateKotlinClass(ChatService.class), null, null), (ChatUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ChatUseCase.class), null, null), (ReportRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null), (ImageUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ImageUseCase.class), null, null));
    }
}
