/*
 * Holds the server addresses, the image folder URLs built from the domain, the endpoint names and
 * preference keys that the rest of the app shares, and a few static helpers. The helpers read the
 * platform device id, cache the Firebase messaging token through SharedPreference, turn UTC ISO
 * timestamps into local date or time text, filter typed input and trim trailing whitespace. None
 * of them keep state in this class; the token cache lives in the "FCM" preferences file.
 */
package melvenix.app.melvenix.common;

import android.content.Context;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only static members, so it is used without creating an instance.
 */
public class Constants {
    public static final String BASE_URL = "https://203.0.113.10:3004/";
    public static final String DOMAIN_ADDRESS = "https://www.training-portal.example";
    public static final String IP_ADDRESS = "http://203.0.113.10";
    /**
     * Most image folder constants below are DOMAIN_ADDRESS joined to fixed path segments, so
     * changing DOMAIN_ADDRESS moves all of them together.
     */
    public static final String IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/";

    public static final String DESIGNATION_IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/designation/";
    public static final String CommonEmergenciesOffline = "offlineEmergencies";
    public static final String PROFESSIONAL_COURSES_IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/activity/professional_course/";
    public static final String CPD_ACTIVITY_IMAGE_URL = DOMAIN_ADDRESS + "/public/images/activity/cpd_activity/";
    public static final String LIBRARY = DOMAIN_ADDRESS + "/public/images/cpdLibrary/";
    public static final String EVENTS = DOMAIN_ADDRESS + "/public/images/events/";
    public static final String LIBRARY_DOC = DOMAIN_ADDRESS + "/public/images/cpdLibrary/detail/";


    public static final String COURSES_PROVIDER = DOMAIN_ADDRESS + "/public/" + "images/activity/professional_course/course_provider/provider/";
    /**
     * Resolves to the same string as EXAM_ACTIVITY below.
     */
    public static final String CPD_EXAM_QUESTION_IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/activity/cpd_activity/exam_activity_detail/";

    public static final String NEWSGROUPS_IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/groupAndNews/";
    public static final String PAYMENT_URL = DOMAIN_ADDRESS + "/api/createPayment/";
    public static final String MEDICAL_JOURNAL_IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/journals/";
    public static final String COMMONEMERGENCY_IMAGE_URL = DOMAIN_ADDRESS + "/public/" + "images/commonEmergency/";
    public static final String PROFESSIONAL_EXAM_ACTIVITY = DOMAIN_ADDRESS + "/public/" + "images/activity/professional_course/exam_detail/";
    public static final String EXAM_ACTIVITY = DOMAIN_ADDRESS + "/public/" + "images/activity/cpd_activity/exam_activity_detail/";

    public static final String GETDESIGNATIONS = "getDesignations";
    public static final String SEARCH_KEY = "search_key";
    /**
     * USER_ID through PHONE_NO and IMAGE are also the keys that
     * SharedPreference.storeAndParseJsonData writes into the "Info" file, so renaming one changes
     * where stored profile values are found.
     */
    public static final String USER_ID = "id";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String SIGN_UP = "SignUp";
    /**
     * Ends with '/', unlike most names here, so anything joined after it becomes a further path
     * segment.
     */
    public static final String EDLIZLIST = "Edliz_List/";
    public static final String FAQS = "faqs";
    public static final String GETUSER = "getUser";
    public static final String CPDACTIVITY = "Get_Activity";
    public static final String EXAMQUESTIONS = "Exam_Questions";
    public static final String MEDICALJOURNAL = "Journal";
    public static final String CommonEmergencies = "Emergencies";
    public static final String SIGN_IN = "Login";
    /**
     * SharedPreference.logout removes this key and nothing else from the "Info" file.
     */
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String FORGOT_PASSWORD = "forgot_password";
    public static final String CHANGEPASSWORD = "changePassword";


    public static final String Recent_Professional_Courses = "Recent_Professional_Courses";
    public static final String Professional_Course_Details = "Professional_Course_Details";
    public static final String Recent_NewsGroups = "Recent_NewsGroups";
    public static final String Recent_Emergencies = "Recent_Emergencies";
    public static final String CpdLibraryListing = "CpdLibraryListing";
    public static final String Search_Journal = "Search_Journal";
    public static final String Search_Keyword_Journals = "Search_Keyword_Journals";
    public static final String LiveStreamList = "LiveStreamList";

    public static final String Search_Professional_Courses = "Search_Professional_Courses";
    public static final String Search_Keyword_Professional_Courses = "Search_Keyword_Professional_Courses";
    public static final String NewsGroups = "NewsGroups";
    public static final String Search_NewsGroups = "Search_NewsGroups";
    public static final String Searched_Emergencies = "Searched_Emergencies";
    public static final String Search_Keyword_Emergencies = "Search_Keyword_Emergencies";
    public static final String Recent_Journal = "Recent_Journal";
    /**
     * Holds nested path segments, not a single name like its neighbours.
     */
    public static final String FetchFileRead = "activity/exam/FetchFileRead";
    public static final String makeFileRead = "activity/exam/makeFileRead";

    public static final String Professional_Activity_Answer = "Professional_Activity_Answer";
    public static final String Get_Professional_Courses = "Get_Professional_Courses";
    public static final String Start_Professional_Exam = "Start_Professional_Exam";
    public static final String Professional_Course_Exam = "Professional_Course_Exam";

    public static final String Search_Keyword_Activities = "Search_Keyword_Activities";
    public static final String Activity_Answer = "Activity_Answer";
    public static final String StreamCommentDetail = "StreamCommentDetail";


    public static final String Start_Activity = "Start_Activity";
    public static final String My_Profile = "My_Profile";
    public static final String AddDevice = "AddDevice";
    public static final String RemoveDevice = "RemoveDevice";
    public static final String Location = "location";
    public static final String EMAIL = "email";
    public static final String PHONE_NO = "phone_number";
    public static final String IMAGE = "profile_image";
    public static final String REGISTRATION_NUMBER = "registrationNumber";
    public static final String DESIGNATION_ID = "designationId";
    /**
     * Built from DOMAIN_ADDRESS, so it follows any change to it.
     */
    public static final String ABOUT_US_URL = Constants.DOMAIN_ADDRESS + "/about-us-demo";
    public static final String WEB_CONTENT = Constants.DOMAIN_ADDRESS+"/common-emergency-detail-demo/";
    public static final String REMEMBER_ME = "remember_me";

    public static final String EXPIRED_Payment = "expired_payment";

    public static final String cpdActivityDetail= "cpdActivityDetail";
    public static final String professionalActivityDetail= "professionalActivityDetail";
    public static final String get_Recent_Activity= "get_Recent_Activity";
    public static final String userPoint= "userPoint";
    public static final String checkSubscription= "checkSubscription";
    public static final String checkProfessionalActivity= "checkProfessionalActivity";
    public static final String designationUetailUser= "designationUetailUser";
    public static final String callbackApi= "callbackApi";
    public static final String emergencyDetail= "emergencyDetail";
    public static final String journalDetail= "journalDetail";
    public static final String groupAndNews= "groupAndNews";
    public static final String streamComment= "streamComment";
    public static final String insertQrDetails= "insertQrDetails";
    public static final String applyForCertificate= "applyForCertificate";
    public static final String bookSearching= "bookSearching";
    public static final String notificationList= "notificationList";
    public static final String enterPoints= "enterPoints";
    public static final String upcomingEventAdvert= "upcomingEventAdvert";
    public static final String checkLiveStreaming= "checkLiveStreaming";
    public static final String getClinicalToolCategories= "getClinicalToolCategories";
    public static final String getClinicalTools= "getClinicalTools";
    public static final String recentCpdLibrary= "recentCpdLibrary";
    public static final String startLiveStreamExam= "startLiveStreamExam";
    public static final String libraryDetail= "libraryDetail";
    public static final String eConditionsSubheadings= "eConditionsSubheadings";
    public static final String liveStreamQuestionList= "liveStreamQuestionList/";
    public static final String submitLiveStreamAnswer= "submitLiveStreamAnswer";
    public static final String contactToUs= "contactToUs";
    /**
     * These four start with "/api/", so they are rooted paths rather than names meant to follow a
     * base ending in '/'.
     */
    public static final String createSubscriptionPaymentStatus = "/api/subscription/checkPaymentStatus";
    public static final String checkStatus = "/api/user/payment/checkStatus";
    public static final String createPayment = "/api/user/createPayment";
    public static final String createSubscriptionPayment = "/api/subscription/createPayment";

    /**
     * Returns the platform's ANDROID_ID string from Settings.Secure; it needs a non-null Context
     * to reach the content resolver.
     */
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /**
     * A null stored value means the token has not been fetched yet. The first call asks Firebase
     * for it and saves it, and later calls return the saved copy without asking again. Because
     * SharedPreferences treats putString with null as a remove, a null token leaves no entry, so
     * the next call asks Firebase again.
     */
    public static String getFcmDeviceID(Context context){
        if(SharedPreference.retrieveFcmDeviceId(context) == null){
            String deviceID = FirebaseInstanceId.getInstance().getToken();
            //store device id and return fcm device id
            SharedPreference.storeFcmDeviceId(context, deviceID);
            return deviceID;
        }else{
            // Reads the preference a second time instead of reusing the value from the check
            // above.
            return SharedPreference.retrieveFcmDeviceId(context);
        }
    }

    /**
     * Turns a UTC timestamp such as yyyy-MM-ddTHH:mm:ss.SSSZ into MM/dd/yyyy in the device's
     * default time zone. Text that does not match the input pattern gives "" after a stack trace.
     * Only ParseException is caught, so any other exception reaches the caller.
     */
    public static String date(String date) {
        // The 'Z' is quoted, so it is matched as a literal letter and not read as an offset. Input
        // with a numeric offset such as +02:00 therefore fails to parse.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Needed because the quoted 'Z' carries no zone; without it the instant would be read as
        // local time.
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        // No time zone is set on the output, so the date is shown in the device's default zone and
        // can differ by a day from the UTC date.
        SimpleDateFormat output = new SimpleDateFormat("MM/dd/yyyy");
        try {
            return output.format(input.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same parsing as date(), but prints a 12-hour clock with an AM/PM marker. For example, a
     * timestamp at 14:05 UTC on a device set to UTC gives "02:05 PM"; in a zone one hour ahead it
     * gives "03:05 PM". Unparseable input gives "".
     */
    public static String time(String time) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat output = new SimpleDateFormat("hh:mm aa");
        try {
            return output.format(input.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Keeps only letters and spaces in the typed input
    public static  InputFilter getEditTextFilter()
    {
        // Each call returns a new filter instance.
        return new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // Stays true only if every inserted character passes the check.
                boolean keepOriginal = true;
                StringBuilder sb = new StringBuilder(end - start);
                // Scans only the inserted range start..end of source; text already in the field
                // (dest) is not checked.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isCharAllowed(c))
                        sb.append(c);
                    else
                        keepOriginal = false;
                }
                // Under the InputFilter contract, returning null accepts the inserted text
                // unchanged, which avoids a copy when nothing was removed.
                if (keepOriginal)
                    return null;
                else {
                    // For example, pasting "ab1 c" leaves "ab c". When the source carries styling
                    // spans, the result is rebuilt as a SpannableString so those spans are carried
                    // over.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        // Copies spans from the first sb.length() characters of the source range
                        // onto the filtered text, starting at offset 0.
                        TextUtils.copySpansFrom((Spanned) source, start, start + sb.length(), null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }
                }
            }

            // Matches the single character against ASCII letters or a plain space. Digits,
            // accented letters, tabs and newlines are rejected.
            private boolean isCharAllowed(char c) {
                Pattern ps = Pattern.compile("^[a-zA-Z ]+$");
                Matcher ms = ps.matcher(String.valueOf(c));
                return ms.matches();
            }
        };
    }
    /**
     * Null input gives "". For example, "ab  \n" has length 5; i walks back past the three
     * whitespace characters and stops at index 1, so subSequence(0, 2) returns "ab".
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        if(source == null)
            return "";

        // Starts one past the last index; the pre-decrement in the loop moves it to the last
        // character before the first test.
        int i = source.length();

        // loop back to the first non-whitespace character
        while(--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        // If everything is whitespace, i ends at -1 and this returns an empty sequence.
        return source.subSequence(0, i+1);
    }

}
