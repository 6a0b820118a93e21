package com.welderel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welderel.TestSupport;
import com.welderel.interactive.ui.activity.PersonalCenterActivity;
import com.welderel.login.ui.fragment.UserOperateActivity;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal centre shows the member; a new nickname is saved on the server; logging out forgets the member. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Test
    public void renameThenLogout() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(centre, "林间读者") != null));

        centre.findViewById(com.welderel.interactive.R.id.change_user_name).performClick();
        Intent toRename = shadowOf(centre).getNextStartedActivity();
        UserOperateActivity rename = Robolectric.buildActivity(UserOperateActivity.class, toRename).setup().get();
        ((com.google.android.material.textfield.TextInputLayout) rename.findViewById(R.id.text_input_one)).getEditText().setText("新名字");
        rename.findViewById(R.id.action).performClick();
        assertTrue(TestSupport.waitFor(() -> "新名字".equals(server.StubServer.store().userByPhone("13800138001").getString("nickname"))));
        assertTrue(TestSupport.waitFor(() -> "新名字".equals(LoginManager.getInstance().getUserInfo().getNickname())));

        centre.findViewById(com.welderel.interactive.R.id.user_logout).performClick();
        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(centre.isFinishing());
    }
}
