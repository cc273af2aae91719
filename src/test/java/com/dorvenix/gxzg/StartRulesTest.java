/*
 * Checks two rules the app's start rests on. First, the welcome view model's skip command sends a
 * finish event only when the advert's config allows skipping. Second, a ContainerActivity built
 * while the ap status is -1 starts MainActivity and finishes. Each test builds its objects
 * directly under Robolectric, with no backend.
 */
package com.dorvenix.gxzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.module.welcome.WelComeViewModel;
import com.dorvenix.repository.model.BuyHomePageEntity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApStatusManager;

/**
 * Rules the start rests on: the skip setting of the start page, and pages opened before the app
 * has been started through its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void skipLeavesTheStartPageOnlyWhenTheSettingAllowsIt() {
        WelComeViewModel viewModel = new WelComeViewModel((Application) RuntimeEnvironment.getApplication());
        AtomicInteger finished = new AtomicInteger();
        // observeForever needs no lifecycle owner, so every finish event is counted.
        viewModel.getUC().getFinishEvent().observeForever(v -> finished.incrementAndGet());
        BuyHomePageEntity.Adv69Bean adv = new BuyHomePageEntity.Adv69Bean();
        BuyHomePageEntity.Adv69Bean.ConfigBean config = new BuyHomePageEntity.Adv69Bean.ConfigBean();
        adv.setConfig(config);
        viewModel.advData.set(adv);

        // With a fresh config, whose skip flag was never set, the command sends no finish event.
        viewModel.skipCommand.execute();
        assertEquals(0, finished.get());

        config.setAppStartPageSkip(true);
        viewModel.skipCommand.execute();
        assertEquals(1, finished.get());
    }

    @Test
    public void aPageOpenedBeforeTheLauncherSendsTheUserToTheMainPage() {
        ApStatusManager.getInstance().setApStatus(-1);
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The redirect also resets the status to 0, and MainActivity is the only activity started.
        assertEquals(0, ApStatusManager.getInstance().getApStatus());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
