/*
 * Supplies the Facebook login permissions and the user fields requested through one shared
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FacebookConfig {

    public static FacebookConfig instance = new FacebookConfig();

    public static FacebookConfig getInstance() {
        return instance;
    }

    public List<String> getFaceBookPermissions() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        List<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("user_birthday");
        permissions.add("user_gender");
        permissions.add("email");
        return permissions;
    }

    /**
     * 需要访问的用户数据
     */
    public String getFaceBookFields() {
        // The fields are comma-separated with no spaces.
        return "id,name,email,gender,birthday";
    }

    public void setFaceBookPermissions(List<String> fbPermissions) {

    }

    public void setFaceBookFields(String field) {

    }
}
