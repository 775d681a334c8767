package com.ralnevan.app.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Arrays;

/** Every binding class inflates its layout on the app's theme with every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws ReflectiveOperationException, URISyntaxException {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));
        int count = 0;
        for (String pkg : new String[]{"com.ralnevan.miuzhenppbcf.databinding", "com.belnevel.common.databinding"}) {
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            String[] names = dir.list((d, name) -> name.endsWith("Binding.class"));
            Arrays.sort(names);
            for (String name : names) {
                Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
                try {
                    ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    assertNotNull(name, inflated.getRoot());
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw new AssertionError(name + ": " + e.getCause(), e.getCause());
                }
                count++;
            }
        }
        assertEquals(79, count);
    }
}
