/*
 * Builds Retrofit calls for the group service, whose endpoints all take form-encoded POST bodies.
 * Each static helper creates a fresh Retrofit instance through getRestAdapter, binds it to the
 * GetApi interface, and returns an unexecuted Call. The caller must run that Call with execute()
 * or enqueue() to send the request. Responses are parsed from JSON by Gson into the response
 * classes. The base URL comes from the "group.api.url" system property when set, and otherwise
 * from HttpContants.
 */
package app.studio.grouplinkforwhatsapp.network;

import app.studio.grouplinkforwhatsapp.responsies.BaseResponse;
import app.studio.grouplinkforwhatsapp.responsies.GroupDataResponse;
import app.studio.grouplinkforwhatsapp.responsies.GroupInfoResponse;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class NetworkApiClient {

    /**
     * Method use to init retrofit with various parameters
     *
     * @return Retrofit
     */
    public static Retrofit getRestAdapter() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response headers and bodies, including the submitted
        // group URLs.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        // Retrofit rejects a base URL that does not end in "/", so any override passed through the
        // system property must keep that trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("group.api.url", HttpContants.BASE_URL_PRODUCTION))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Call<GroupDataResponse> getWhatsAppGroupType(String id) {
        // A new OkHttp client and Retrofit instance are built on every call, so no connection pool
        // or cache is shared between requests.
        Retrofit retrofit = getRestAdapter();
        GetApi get_api = retrofit.create(GetApi.class);
        return get_api.getWhatsAppGroupType(id);
    }

    public static Call<GroupDataResponse> getLatestWhatsAppGroup(String id, String offset) {
        Retrofit retrofit = getRestAdapter();
        GetApi get_api = retrofit.create(GetApi.class);
        return get_api.getLatestWhatsAppGroup(id,offset);
    }

    public static Call<GroupDataResponse> getGroupData(String group_type_id, String offset) {
        Retrofit retrofit = getRestAdapter();
        GetApi get_api = retrofit.create(GetApi.class);
        return get_api.getGroupData(group_type_id,offset);
    }
    /**
     * Returns a BaseResponse rather than group data, because this call submits a new group link
     * instead of fetching groups.
     */
    public static Call<BaseResponse> addWhatsAppGroup(String group_type, String group_url) {
        Retrofit retrofit = getRestAdapter();
        GetApi get_api = retrofit.create(GetApi.class);
        return get_api.addWhatsAppGroup(group_type,group_url);
    }

    public static Call<GroupInfoResponse> getGroupLinkData(String group_type, String link) {
        Retrofit retrofit = getRestAdapter();
        GetApi get_api = retrofit.create(GetApi.class);
        return get_api.getGroupLinkData(group_type,link);
    }

    /**
     * Api Interface for the group service endpoints
     */
    public interface GetApi {

        /**
         * Each parameter becomes one field of a form-encoded request body; a null argument leaves
         * that field out of the body.
         */
        @FormUrlEncoded
        @POST(HttpContants.GET_WHATSAPP_GROUP_TYPE)
        Call<GroupDataResponse> getWhatsAppGroupType(@Field(HttpContants.ID) String id);

        @FormUrlEncoded
        @POST(HttpContants.GET_LATEST_WHATSAPP_GROUP)
        Call<GroupDataResponse> getLatestWhatsAppGroup(@Field(HttpContants.ID) String id, @Field(HttpContants.OFFSET) String offset);

        @FormUrlEncoded
        @POST(HttpContants.GET_GROUP_DATA)
        Call<GroupDataResponse> getGroupData(@Field(HttpContants.GROUP_TYPE_ID) String group_type_id, @Field(HttpContants.OFFSET) String offset);

        @FormUrlEncoded
        @POST(HttpContants.ADD_WHATSAPP_GROUP)
        Call<BaseResponse> addWhatsAppGroup(@Field(HttpContants.GROUP_TYPE) String group_type,@Field(HttpContants.GROUP_URL) String group_url);

        @FormUrlEncoded
        @POST(HttpContants.GET_LINK_DATA)
        Call<GroupInfoResponse> getGroupLinkData(@Field(HttpContants.GROUP_TYPE) String group_type,@Field(HttpContants.LINK) String link);
    }
}
