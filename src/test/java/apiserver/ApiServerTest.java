package apiserver;

import static com.galsara.vehicleinformation.TestSupport.REGISTRATION_JSON;
import static com.galsara.vehicleinformation.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J12: the API server's part, as the app's POSTs reach it. */
public class ApiServerTest {

    @Test
    public void answersWhatWasSavedAndRefusesIncompleteSaves() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            assertEquals("{\"message\":\"Not found in our database\"}", post(api, "registration", "reg_no", "MH12AB1234"));
            assertTrue(post(api, "save_registration", "registration_info_json", REGISTRATION_JSON).contains("\"status\":\"success\""));
            assertEquals(REGISTRATION_JSON, post(api, "registration", "reg_no", "MH12AB1234"));

            assertTrue(post(api, "save_license", "license_info_json", "{}").contains("\"status\":\"failure\""));
            assertTrue(post(api, "save_license", "license_no", "DL1", "license_info_json", "not json").contains("\"status\":\"failure\""));
            assertTrue(post(api, "save_license", "license_no", "DL1", "license_info_json", "{\"details\":{}}").contains("\"status\":\"success\""));
            assertEquals("{\"details\":{}}", post(api, "license", "license_no", "DL1"));
        } finally {
            api.stop();
        }
    }
}
