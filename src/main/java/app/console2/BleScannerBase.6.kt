package app.console2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.util.StringResources
import app.drill.ThemeValues
import app.console.settings.LanveLinBase
import app.console.settings.LanveLinViewModel
import app.screen.ContentLambda
import app.drill.ThemeProvider
import app.combo2.LiveSettingsComponents
import app.components.TextLinkButton
import app.theme5.ThemeColors
import app.ui.fixed.Spacer
import app.runtime.ViewModelFactory
import app.runtime.CreationExtras
import com.cynenix.android.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import xml.serial.XmlElementBase
import xml.serial.XmlElementOwner
import xml.serial.XmlFlagged
import xml.serial.XmlWrapper
import gestures.SpecProvider

abstract class BleScannerBase : SpecProvider {

    companion object {
        const val DEFAULT_VALUE = 0

        /** Skips wrapper and flagged elements down to the first element that carries content. */
        @JvmStatic
        fun unwrapExpression(element: XmlElementBase?): XmlElementBase? {
            var current = element
            // Flagged elements are skipped only while isFlagged is true; an unflagged XmlFlagged
            // stops the loop and is returned or checked as an owner. Each step takes child 0, so a
            // wrapper chain of any depth collapses to its first descendant.
            while (current is XmlWrapper || current is XmlFlagged && current.isFlagged) {
                current = current.child(0)
            }
            // An inline owner that reports itself unwrappable is replaced by whatever its child at
            // index 1 unwraps to, recursively, so nested inline owners are peeled one level per
            // call. A null input passes through both checks and comes back as null.
            if (current is XmlElementOwner) {
                if (current.isInline && current.isUnwrappable()) {
                    current = unwrapExpression(current.child(1))
                }
            }
            return current
        }

        @JvmStatic
        @Composable
        fun ConsoleStatusCard(viewModel: LanveLinBase) {
            // The cast fails at runtime for any LanveLinBase that is not a
            // LanveLinViewModel.
            val vm = viewModel as LanveLinViewModel
            val isGen2 by vm.isGen2.collectAsState()
            // The subscription flow may be absent; a null here simply suppresses the paywall
            // banner further down.
            val paywallState = vm.subscriptionFlow?.collectAsState()?.value

            // Only Gen2 consoles show a live status line; every other console gets the fixed
            // set-up prompt.
            val headline = if (isGen2) vm.statusText.collectAsState().value
                           else StringResources.r(R.string.label_settings_set_up_console)
            Text(
                text = headline,
                modifier = Modifier
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                    .height(64.dp),
                textAlign = TextAlign.Center,
                style = LiveSettingsComponents.createExtraLargeTextStyle().copy(lineHeight = 32.sp),
            )

            val iconRes = if (isGen2) vm.iconRes.collectAsState().value
                          else R.drawable.ic_wifi_connected
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (vm.isIconActive.collectAsState().value == true) 1.0f else 0.3f)
                    .padding(top = 8.dp, bottom = 4.dp)
                    .size(54.dp),
                tint = if (ThemeColors.isLight()) ThemeColors.surfaceVariant else ThemeColors.outline,
            )

            Image(
                painter = painterResource(R.drawable.img_console_darker),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            if (isGen2) {
                // The fixed 100dp height keeps the card from jumping as hint, retry and progress
                // appear or disappear. All three align to BottomCenter, so when several are
                // non-null they overlap inside this box.
                Box(modifier = Modifier.fillMaxWidth().height(100.dp)) {
                    val hint = vm.hintText.collectAsState().value
                    hint?.let {
                        Text(
                            it,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 32.dp, end = 32.dp, bottom = 36.dp),
                            style = LiveSettingsComponents.createSmallTextStyle(),
                        )
                    }

                    vm.retryLabel.collectAsState().value?.let {
                        TextLinkButton(
                            it,
                            { viewModel.onRetryClick() },
                            Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                            if (ThemeColors.isLight()) ThemeColors.surfaceVariant else ThemeColors.outlineVariant,
                        )
                    }

                    val progress = vm.updateProgress.collectAsState().value
                    val isBusy = vm.isBusy.collectAsState().value
                    // A null progress hides the bar entirely; -1 switches it to indeterminate
                    // mode.
                    if (progress != null) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                        ) {
                            Spacer(
                                Modifier.fillMaxWidth().height(8.dp),
                                indeterminate = progress == -1,
                                progress = progress,
                            )
                            // While busy, the percentage text sits under the bar. Otherwise a 22dp
                            // spacer takes its place so the bar keeps the same position when the
                            // label goes away.
                            if (isBusy) {
                                Text(
                                    StringResources.s(R.string.label_percent_complete,
                                        arrayOf(progress.toString())),
                                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp),
                                    style = LiveSettingsComponents.createSmallTextStyle(),
                                )
                            } else {
                                androidx.compose.foundation.layout.Spacer(
                                    Modifier.height(22.dp).align(Alignment.CenterHorizontally)
                                )
                            }
                        }
                    }
                }

                // The paywall banner appears only on Gen2 consoles, and only when a subscription
                // flow exists and reports itself visible.
                if (paywallState != null && paywallState.isVisible) {
                    errorBanner(paywallState, viewModel::onPaywallReminderClick)
                }
            }
        }

        /** Resolves a view model for a Java model class. */
        @JvmStatic
        @Composable
        fun createViewModel(
            modelClass: Class<*>,
            owner: ViewModelStoreOwner,
            factory: ViewModelFactory?,
            extras: CreationExtras?,
        ): ViewModel = getViewModel(
            owner = owner,
            modelClass = modelClass.kotlin,
            factory = factory,
            extras = extras,
        )

        // ── serialization builders ────────────────────────────────

        /** `(elementSerializer) → ListSerializer` */
        @JvmStatic
        fun listSerializer(elementSerializer: KSerializer<Any>): KSerializer<List<Any>> =
            ListSerializer(elementSerializer)

        /** Shows the content with a slide-and-fade transition. */
        @JvmStatic
        @Composable
        fun AnimatedContainer(
            visible: Boolean,
            content: ThemeProvider = ThemeValues,
        ) {
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically { it } + fadeIn(),
                exit = slideOutVertically { it } + fadeOut(),
            ) {
                ContentLambda(3, content)
            }
        }

        /** `(stringSerializer, valueSerializer) → MapSerializer` */
        @JvmStatic
        fun mapSerializer(valueSerializer: KSerializer<Any>): KSerializer<Map<String, Any>> =
            MapSerializer(String.serializer(), valueSerializer)
    }
}
