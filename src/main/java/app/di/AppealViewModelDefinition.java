package app.di;

import app.appeals.chat.ChatViewModel;
import app.mapping.ChatService;
import app.mapping.ChatUseCase;
import app.mapping.GetChatRoomMessagesUseCase;
import app.mapping.ImageUseCase;
import app.mapping.MarkMessageReadUseCase;
import app.mapping.ReportRepository;
import app.util.ParameterUtils;
import by.solrivo.domain.models.AppealModel;

/**
 * Builds a ChatViewModel from an AppealModel supplied by the caller, plus six collaborators
 * obtained from the scope by their class.
 */
public final class AppealViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final AppealViewModelDefinition INSTANCE = new AppealViewModelDefinition();

    public AppealViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        // The first caller parameter must be an AppealModel. Any other type fails this cast before
        // any collaborator is resolved.
        AppealModel appealModel = (AppealModel) ParameterUtils.firstParameter(viewModel, "$this$viewModel", (il.a_2) parametersHolder, "$dstr$appealModel");
        return new ChatViewModel(appealModel, (GetChatRoomMessagesUseCase) viewModel.b(nh.z_2.a(GetChatRoomMessagesUseCase.class), null, null), (MarkMessageReadUseCase) viewModel.b(nh.z_2.a(MarkMessageReadUseCase.class), null, null), (ChatService) viewModel.b(nh.z_2.a(ChatService.class), null, null), (ChatUseCase) viewModel.b(nh.z_2.a(ChatUseCase.class), null, null), (ReportRepository) viewModel.b(nh.z_2.a(ReportRepository.class), null, null), (ImageUseCase) viewModel.b(nh.z_2.a(ImageUseCase.class), null, null));
    }
}
