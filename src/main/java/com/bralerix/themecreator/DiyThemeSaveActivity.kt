/*
 * Shows a preview of a user-built keyboard theme and lets the user unlock, save and apply it. The
 * view model supplies the theme and a status. Tapping the unlock views shows the
 * "general_rewarded" ad, or loads it while a loading bar is shown. When the reward arrives,
 * adListener saves the theme through ThemeManager, sets up its sound and moves the status to
 * APPLY. The apply button then either starts keyboard setup or applies the saved theme and sets
 * the applied flag. The applied observer reacts to that flag by calling onExit and closing the
 * page.
 */
package com.bralerix.themecreator

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import utils.AppUtils
import com.ikeyboard.theme.blue.candy.color.R
import com.bralerix.event.app.EventReporter
import com.bralerix.plugin.manager.App
import ads.AdManager
import creator.ThemeSaveInfo
import databinding.DiyThemeSaveBinding
import diy.ApplyStatus
import diy.DiyThemeSaveViewModel
import listener.NativeAdListener
import player.SoundPlayer
import preview.ThemePreviewHolder
import window.WindowHelper
import service.ServiceManager
import service.ServiceType
import settings.SettingService
import setup.SetupChecker
import sound.SoundRepository
import themecore.ThemeManager
import ui.observers.ActivityStateObserver
import util.EventBuilder
import viewmodel.IntentViewModelFactory

class DiyThemeSaveActivity : BindingActivity<DiyThemeSaveBinding>(), View.OnClickListener,
    ThemePreviewHolder.Listener {
    // Factory
    val viewModel: DiyThemeSaveViewModel by viewModels {
        IntentViewModelFactory(intent, 1)
    }

    // Holder
    lateinit var mPreviewHolder: ThemePreviewHolder

    /**
     * Registered when the activity is constructed, because the Activity Result API needs
     * registration before the activity starts. Only RESULT_OK closes the page; any other result
     * leaves it open so the user can tap apply again.
     */
    val setupKeyboardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Attached to the rewarded ad in onCreate and removed in onDestroy, so its callbacks only
     * reach this activity while it is alive.
     */
    val adListener = object : NativeAdListener() {
        // Saving happens here and nowhere else, so a theme is stored only after the reward is
        // granted.
        override fun onAdRewarded(oid: String) {
            super.onAdRewarded(oid)
            val model = viewModel
            val serviceType = ServiceType.SERVICE_SETTING
            val theme = model.customTheme
            if (theme != null) {
                // Sound settings change only when the theme names a sound. A sound that is found
                // takes the current volume setting and turns sound on. A name that matches nothing
                // clears the player and turns sound off.
                if (theme.sound != null) {
                    val sound = SoundRepository.findSound(theme.sound)
                    val settingService = ServiceManager.getService(serviceType) as SettingService
                    if (sound != null) {
                        sound.setVolume(settingService.getSoundVolume())
                        SoundPlayer.getInstance().setSound(sound)
                        settingService.setSoundEnabled(true)
                    } else {
                        SoundPlayer.getInstance().setSound(null)
                        settingService.setSoundEnabled(false)
                    }
                }
                val themeManager = ThemeManager.Holder.INSTANCE
                // savedTheme is what the apply button later applies. Until this runs it stays
                // null, and apply only logs a click.
                model.savedTheme = themeManager.addCustomTheme(theme)
                // The themes are reloaded and the cache invalidated so later lookups include the
                // newly added theme.
                themeManager.reloadThemes()
                themeManager.themeCache.invalidate()
                theme.isSaved = true
                App.getInstance()
                val extra = EventReporter.Extra()
                val imageUrl = ThemeSaveInfo.imageUrl
                // When no image URL was recorded, "own_pic" is reported instead.
                extra.bundle.putString("url", imageUrl ?: "own_pic")
                EventReporter.report("theme_customized_save", "success", "item", extra)
                val buttonEffect = theme.buttonEffect
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    val source = EventReporter.pageSource
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("button_effect_id", id.toString())
                }
            }
            // Set even when customTheme is null. Leaving PURCHASE makes unlock() ignore further
            // taps.
            model.mutableStatus.value = ApplyStatus.APPLY
        }

        // Once the ad has loaded, showAdContainer swaps the loading bar for the unlock label.
        override fun onAdLoaded(oid: String) {
            showAdContainer()
        }
    }

    override fun getViewBinding(): DiyThemeSaveBinding {
        return DiyThemeSaveBinding.inflate(layoutInflater)
    }

    override fun getPageName() = "DiyThemeSaveActivity"

    override fun setupSystemUi() {
        WindowHelper.apply(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listener
        mBinding.ivDiyThemeSaveClose.setOnClickListener(this)
        // The ad background, the unlock label and the preview all lead to unlock().
        mBinding.bgAdView.setOnClickListener(this)
        mBinding.tvAdUnlock.setOnClickListener(this)
        mBinding.tvDiyThemeSaveApply.setOnClickListener(this)
        mBinding.themePreviewLayout.setOnClickListener(this)

        mPreviewHolder = ThemePreviewHolder(
            mBinding.themePreview.root,
            mBinding.fabKeyboardPreviewSwitch,
            this
        ) {
        }

        // The preview is reduced to a static keyboard: the second keyboard is hidden and its
        // popup, text and effect parts are destroyed.
        mPreviewHolder.previewBinding.previewKeyboard1.visibility = View.GONE
        mPreviewHolder.gesturePopup.destroy()
        mPreviewHolder.popup.destroy()
        mPreviewHolder.text.destroy()
        mPreviewHolder.buttonEffectContainer.destroy()
        // Every key gets this margin on both sides. Keys on the outer edges get twice the margin
        // on their outer side; with a 4 px margin, the left-column keys get an 8 px left margin.
        val margin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        for (colorKeys in mPreviewHolder.keys) {
            val params = colorKeys.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = margin
                params.rightMargin = margin
            }
            // The params are assigned back so the view lays itself out again. Params that are not
            // MarginLayoutParams go back unchanged.
            colorKeys.layoutParams = params
        }
        for (image in mPreviewHolder.functionKeys) {
            image.setBackgroundColor(Color.TRANSPARENT)
            val params = image.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = margin
                params.rightMargin = margin
            }
            image.layoutParams = params
        }
        mPreviewHolder.space.apply {
            val params = this.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = margin
                params.rightMargin = margin
            }
            this.layoutParams = params
        }

        for (coltagKeys in mPreviewHolder.leftKeys) {
            coltagKeys.setBackgroundColor(Color.TRANSPARENT)
            val params = coltagKeys.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = margin * 2
            }
            coltagKeys.layoutParams = params
        }
        for (coltagKeys in mPreviewHolder.rightKeys) {
            coltagKeys.setBackgroundColor(Color.TRANSPARENT)
            val params = coltagKeys.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.rightMargin = margin * 2
            }
            coltagKeys.layoutParams = params
        }
        for (coltagKeys in mPreviewHolder.bottomKeys) {
            coltagKeys.setBackgroundColor(Color.TRANSPARENT)
            val params = coltagKeys.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.bottomMargin = margin * 2
            }
            coltagKeys.layoutParams = params
        }

        // Observer
        viewModel.loading.observe(this) { }
        viewModel.status.observe(this, ActivityStateObserver(this, 1))
        viewModel.background.observe(this) { }
        viewModel.keyStyle.observe(this) { }
        viewModel.font.observe(this) { }
        viewModel.textColor.observe(this) { }
        viewModel.popupStyle.observe(this) { }
        viewModel.buttonEffect.observe(this) { }
        viewModel.keyOpacity.observe(this) { }
        viewModel.keyBlur.observe(this) { }
        viewModel.backgroundOpacity.observe(this) { }
        viewModel.backgroundBlur.observe(this) { }
        // Any value posted to applied, not only true, ends the page through onExit and finish.
        viewModel.applied.observe(this) {
            viewModel.onExit()
            finish()
        }

        // Native ad
        val adContainer = mBinding.adContainer
        AdManager.showNativeAd(adContainer, "native3", null, this)
        AdManager.loadAd(this, "native3", null)
        AdManager.getAd("splash")?.show(this)
        // The listener is added before the load starts so the load callback can reach it.
        AdManager.getAd("general_rewarded")?.addListener(adListener)
        AdManager.loadAd(this, "general_rewarded", null)

        val context = App.getContext()
        AppUtils.INSTANCE.logEvent("diy_finish_page", "show", EventBuilder.buildExtra(context))
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so the ad object stops calling into this
        // activity.
        AdManager.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // The close button ends the page the same way as back and the applied observer: onExit
        // first, then finish.
        if (v?.id == R.id.iv_diy_theme_save_close) {
            viewModel.onExit()
            finish()
        } else if (v?.id == R.id.bgAdView ||
            v?.id == R.id.tvAdUnlock ||
            v?.id == R.id.theme_preview_layout
        ) {
            unlock()
        } else if (v?.id == R.id.tv_diy_theme_save_apply) {
            // When setup is needed, nothing is applied here. Keyboard setup is launched instead,
            // and a successful result simply closes the page.
            if (SetupChecker.needSetup(this)) {
                val bundle = Bundle(3).apply {
                    this.putString("name", "diy")
                    this.putString("key", "diy")
                    this.putString("source", "diy")
                }
                val intent = Intent(this, SetupKeyboardActivity::class.java)
                intent.putExtra("extra_bundle", bundle)
                EventBuilder.launchSafely(setupKeyboardResult, intent)
            } else {
                val model = viewModel
                val selectTheme = model.savedTheme
                // A null savedTheme means the reward has not arrived, so nothing is applied, but
                // the click is still logged.
                if (selectTheme != null) {
                    ThemeManager.Holder.INSTANCE.applyTheme(selectTheme)
                    model.mutableApplied.value = true
                }
                val context = App.getContext()
                AppUtils.INSTANCE.logEvent("diy_finish_page", "apply_click", EventBuilder.buildExtra(context))
            }
        }
    }

    fun unlock() {
        // Only the PURCHASE status continues. A null status, or any later status, returns without
        // logging.
        val status = viewModel.status.value ?: return
        if (status != ApplyStatus.PURCHASE) {
            return
        }

        // A ready ad is shown at once. Otherwise a load is started and the loading bar is shown
        // until onAdLoaded refreshes the container.
        if (AdManager.getAd("general_rewarded")?.isReady(null) == true) {
            AdManager.getAd("general_rewarded")?.show(this)
        } else {
            AdManager.loadAd(this, "general_rewarded", null)
            showAdContainer()
        }

        val context = App.getContext()
        AppUtils.INSTANCE.logEvent("diy_finish_page", "unlock_click", EventBuilder.buildExtra(context))
    }

    fun showAdContainer() {
        // onAdLoaded can arrive after the page has started finishing, so the views are left alone
        // then.
        if (isFinishing) {
            return
        }
        // While the rewarded ad is loading the loading bar takes the unlock label's place.
        if (AdManager.getAd("general_rewarded")?.isLoaded(null) != true) {
            AppUtils.hide(mBinding.tvAdUnlock)
            AppUtils.show(mBinding.bgAdView)
            AppUtils.show(mBinding.loadingIV)
        } else {
            AppUtils.hide(mBinding.loadingIV)
            AppUtils.show(mBinding.bgAdView)
            AppUtils.show(mBinding.tvAdUnlock)
        }
    }

    /**
     * The preview's change callbacks are not used, because this page only displays the theme.
     */
    override fun onBlurChanged(alpha: Float, isShow: Boolean) {}

    override fun onKeyboardOpacityChanged(keyboardOpacity: Int) {}

    override fun onHideKeyboard() {}

    override fun onSpaceOpacityChanged(keyboardSpcOpacity: Int) {}

    /**
     * Back ends the page the same way as the close button.
     */
    override fun onBackPressed() {
        viewModel.onExit()
        finish()
    }
}
