/*
 * Shows the messages of one appeal in a list and lets the user pick an image. The appeal model
 * from the navigation arguments is passed to Koin as a parameter when the ChatViewModel is built.
 * The binder lambda subscribes observers to the back-press, unread, message-list and fresh-message
 * streams. The layout is inflated in onCreateView and bound to the view model and adapter in
 * onViewCreated.
 */
package by.solrivo.ui.screens.menu.support.appeals.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.appeals.chat.ChatAdapter
import app.appeals.chat.ChatFragmentArgs
import app.appeals.chat.ChatViewModel
import app.appeals.chat.PickedImageCallback
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.ui.common.PickImageContract
import app.databinding.AppealDetailBaseBinding
import app.ui.base.ObserverCallback
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R

class ChatFragment : BaseFragment<ChatViewModel>() {

    private val args by navArgs<ChatFragmentArgs>()

    /**
     * The parameter block runs only when the view model is first created, so the navigation args
     * must already be set by then.
     */
    private val chatViewModel by viewModel<ChatViewModel> {
        parametersOf(
            args.appealModel
        )
    }


    override val viewModel: ChatViewModel get() = chatViewModel

    private var viewModelBinder: (ChatViewModel) -> Unit = { viewModel: ChatViewModel ->
        viewModel.backPressEvent.observe(this, ChatBackObserver<Any?>(this))
        viewModel.unread.observe(this, ChatScrollObserver<Any?>(this))
        viewModel.chatMessages.observe(this, ObserverCallback(this, 5))
        viewModel.freshMessage.observe(
            this,
            DispatchingObserver(viewModel, 10)
        )
    }

    override val bindAction: (ChatViewModel) -> Unit get() = viewModelBinder

    /**
     * Registered during property initialization, because registerForActivityResult must be called
     * before the fragment reaches the created state. The picked result goes to
     * PickedImageCallback.
     */
    val resultLauncher = registerForActivityResult(
        PickImageContract(),
        PickedImageCallback(this)
    )

    /**
     * Created lazily once and then reused, so the list keeps the same adapter for the fragment's
     * lifetime.
     */
    val adapter: ChatAdapter by lazy {
        ChatAdapter(ChatMessageLogLambda.INSTANCE)
    }

    lateinit var binding: AppealDetailBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner stops binding updates when the view is destroyed, even though
        // the fragment itself may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = chatViewModel
        // Removing the item animator turns off insert and change animations when messages are
        // added to the list.
        binding.messagesList.itemAnimator = null
        binding.messagesList.adapter = adapter
    }
}
