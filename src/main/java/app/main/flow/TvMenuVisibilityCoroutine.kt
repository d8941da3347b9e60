package app.main.flow

import androidx.core.view.isGone
import com.branelor.app.main.activity.MainActivity

suspend fun MainActivity.showTvMenu(authRepository: AuthRepository) {
    logWithArgs(authRepository.toString())
    binding.tvMenu.isGone = authRepository is AttachmentsViewModelHandler || wasNavigating
}
