/*
 * Checks, under Robolectric, that the application object built from the manifest is the one the
 * static getInstance returns, that its shared configPrefs field is set, and that isPolicyAgreed
 * gives false on a fresh start.
 */
package com.ky.medical.reference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DrugrefApplicationTest {

    @Test
    public void applicationStartsFromTheManifest() {
        DrugrefApplication app = (DrugrefApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DrugrefApplication.getInstance());
        assertNotNull(DrugrefApplication.configPrefs);
        // consent is not given on a first start, so start tracking stays off
        assertFalse(DrugrefApplication.isPolicyAgreed(app));
    }
}
