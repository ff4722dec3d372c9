/*
 * Zero-argument click action that asks the view model's navigator to open an article screen about
 * account deletion, then returns Unit.
 */
package settings;

import bridge.article.ArticleFragment;
import navigation.ArticleDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

public final class EmitDeleteAccountEvent extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // Both the article id and the second argument are string resource ids, not literal values,
        // and the toolbar is shown in its HERO state.
        viewModel.navigator.navigate(
                new ArticleDestination(
                        R.string.settings_account_delete_article_id,
                        R.string.settings_account_delete,
                        ArticleFragment.ToolbarState.HERO));
        return Unit.INSTANCE;
    }

    public EmitDeleteAccountEvent(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    public final SettingsViewModel viewModel;
}
