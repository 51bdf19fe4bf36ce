/*
 * Plays a live stream through a Wowza player next to a comment feed, and offers an exam depending
 * on the stream state the server reports. onCreate sets up the toolbar and views and configures
 * the player. When the intent's status extra is "2" it hides the player; otherwise it starts
 * playback after one second. It then requests the comments and starts a timer that asks for
 * comments and stream state every ten seconds. Each request goes through RetrofitServices with a
 * numeric code, and serviceResult dispatches on that code: 80 refreshes comments, 81 toggles the
 * start-test button, 82 opens the exam or marks it taken, and 79 appends a posted comment.
 */
package melvenix.app.melvenix.liveStreaming;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wowza.gocoder.sdk.api.WowzaGoCoder;
import com.wowza.gocoder.sdk.api.player.WOWZPlayerConfig;
import com.wowza.gocoder.sdk.api.player.WOWZPlayerView;
import com.wowza.gocoder.sdk.api.status.WOWZStatus;
import com.wowza.gocoder.sdk.api.status.WOWZStatusCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.StreamingExam;
import melvenix.app.melvenix.adapter.CommentsAdapter;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.CommentModel;
import melvenix.app.melvenix.model.ReplyModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreaming extends AppCompatActivity implements WOWZStatusCallback, View.OnClickListener, RetrofitCallback {

    private Toolbar toolbar;
    private TextView titlee;
    private WOWZPlayerView mStreamPlayerView;
    private WOWZPlayerConfig mStreamPlayerConfig;
    private WowzaGoCoder goCoder;
    private RecyclerView rvComments;
    private RelativeLayout rlPlayer;
    private EditText etComment;
    private ImageView ivSend;
    /**
     * Created only by setCommentsAdapter and reused afterward. Cases 79 and 80 call
     * notifyDataSetChanged on it, so they depend on temp being set first.
     */
    CommentsAdapter commentsAdapter;
    private TextView tvNoComments, tvStartTest;
    /**
     * Rebuilt on each successful comment response. Its contents are copied into commentsList,
     * which is the list handed to the adapter.
     */
    private ArrayList<CommentModel> commentModelArrayList = new ArrayList<>();
    private Timer timer;
    /**
     * Created only on the playback path in onCreate, so it stays null when the status extra is
     * "2". onDestroy checks for that case.
     */
    private Handler handler;
    private ProgressBar progress;

    /**
     * Empty until the first comment list or posted comment is shown. It then becomes "1" so later
     * polls refill the existing adapter instead of building a new one.
     */
    String temp = "";

    /**
     * Set to "taken" after the exam request returns a non-1 status. Once it is set, case 81 keeps
     * the start-test button hidden whatever giveExam says.
     */
    String already_taken="";

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );

        setContentView ( R.layout.activity_live_streaming );

        setToolbar ( );

        initialize ( );

        goCoder = WowzaGoCoder.init ( getApplicationContext ( ) , "YOUR_GOCODER_LICENSE_KEY" );

        playerConfiguration ( );

        Log.e ( "USER_ID" , "" + SharedPreference.retriveData ( LiveStreaming.this , "id" ) );
        // The launching intent has to carry a status extra: getStringExtra returns null when the
        // extra is absent, and this call would then throw.
        if ( getIntent ( ).getStringExtra ( "status" ).equalsIgnoreCase ( "2" ) ) {
            rlPlayer.setVisibility ( View.GONE );
            // For status "2", the player stays configured, but its network stack is paused and
            // play() is never issued.
            mStreamPlayerView.pauseNetworkStack ( );
        } else {
            tvStartTest.setVisibility ( View.GONE );
            mStreamPlayerView.setVisibility ( View.VISIBLE );
            rlPlayer.setVisibility ( View.VISIBLE );

            progress.setVisibility ( View.VISIBLE );

            handler = new Handler ( );
            // play() runs one second later on the main thread, and the progress bar stays visible
            // until then. If the screen closes first, onDestroy removes this pending callback.
            handler.postDelayed ( new Runnable ( ) {
                @Override
                public void run ( ) {
                    progress.setVisibility ( View.GONE );
                    mStreamPlayerView.play ( mStreamPlayerConfig , LiveStreaming.this );
                }
            } , 1000 );

        }
        // Only this first comment request shows progress. The timer's polls pass false so that
        // refreshes happen silently.
        callStreamCommentDetailService ( true );

        // Poll comments and stream state every 10 seconds
        timer = new Timer ( );
        final TimerTask doAsyncTask = new TimerTask ( ) {
            @Override
            public void run ( ) {
                callStreamCommentDetailService ( false );
                callCheckLiveStreamingService ( );
            }
        };
        // With a delay of 0, the first poll runs immediately after the request above.
        // TimerTask.run executes on the timer's own background thread, not on the main thread.
        timer.scheduleAtFixedRate ( doAsyncTask , 0 , 10000 );
    }

    private void callStartLiveStreamExamService ( ) {

        JSONObject jsonObject = new JSONObject ( );
        try {
            jsonObject.put ( "live_stream_id" , getIntent ( ).getStringExtra ( "id" ) );
            jsonObject.put ( "user_id" , SharedPreference.retriveData ( LiveStreaming.this , "id" ) );
            Log.e ( "jsonObject" , "" + jsonObject.toString ( ) );
            // Request code 82 routes the reply to the exam branch of serviceResult.
            new RetrofitServices ( LiveStreaming.this , this , jsonObject , "startLiveStreamExam" , 82 , true ).callPostService ( );
        } catch ( JSONException e ) {
            e.printStackTrace ( );
        }
    }

    private void callCheckLiveStreamingService ( ) {

        JSONObject jsonObject = new JSONObject ( );
        try {
            jsonObject.put ( "stream_id" , getIntent ( ).getStringExtra ( "id" ) );
            // Sent with progress off on each poll. The code 81 reply decides whether the
            // start-test button is shown.
            new RetrofitServices ( LiveStreaming.this , this , jsonObject , "checkLiveStreaming" , 81 , false ).callPostService ( );
        } catch ( JSONException e ) {
            e.printStackTrace ( );
        }
    }

    ArrayList<CommentModel> commentsList = new ArrayList<> ( );

    int hr = 0;

    /**
     * Builds a new adapter each call; serviceResult calls it only for the first comment response,
     * or for a comment posted before any comment list was shown.
     */
    private void setCommentsAdapter ( ArrayList<CommentModel> commentModelArrayList ) {

        // The data is copied into commentsList instead of keeping the argument, because later
        // refreshes clear and refill commentsList in place and the adapter is given that list.
        commentsList.clear ( );
        commentsList.addAll ( commentModelArrayList );

        rvComments.setLayoutManager ( new LinearLayoutManager ( LiveStreaming.this ) );
        rvComments.setHasFixedSize ( true );
        commentsAdapter = new CommentsAdapter ( LiveStreaming.this , commentsList );
        rvComments.setAdapter ( commentsAdapter );
        rvComments.setNestedScrollingEnabled ( false );
        rvComments.scrollToPosition ( commentsList.size ( ) - 1 );
    }

    private void initialize ( ) {

        mStreamPlayerView = ( WOWZPlayerView ) findViewById ( R.id.vwStreamPlayer );
        rvComments = ( RecyclerView ) findViewById ( R.id.rvComments );
        rlPlayer = ( RelativeLayout ) findViewById ( R.id.rlPlayer );
        ivSend = ( ImageView ) findViewById ( R.id.ivSend );
        etComment = ( EditText ) findViewById ( R.id.etComment );
        tvNoComments = ( TextView ) findViewById ( R.id.tvNoComments );
        tvStartTest = ( TextView ) findViewById ( R.id.tvStartTest );
        progress = ( ProgressBar ) findViewById ( R.id.progress );

        // Both clickable views share onClick, which chooses its action by view id.
        ivSend.setOnClickListener ( this );
        tvStartTest.setOnClickListener ( this );
    }

    private void playerConfiguration ( ) {

        mStreamPlayerConfig = new WOWZPlayerConfig ( );

        // Configures the player to play a remote stream rather than broadcast one, with HLS
        // playback turned on. The backup URL below points to the HLS playlist.
        mStreamPlayerConfig.setIsPlayback ( true );
        mStreamPlayerConfig.setHLSEnabled ( true );


        // URL for the HTTP live streaming playlist.m3u8 file generated by the source live stream
        mStreamPlayerConfig.setHLSBackupURL ( "https://live.stream.example/app/playlist.m3u8" );

        // Enable playback of the audio portion of the remote HTTP live stream
        mStreamPlayerConfig.setAudioEnabled ( true );

        // Enable playback of the video portion of the remote HTTP live stream
        mStreamPlayerConfig.setVideoEnabled ( true );

        mStreamPlayerView .setVolume ( 10 );

        mStreamPlayerView .setScaleMode ( 2 );

        mStreamPlayerConfig.setPortNumber ( 1935 );
    }

    @Override
    public void onWZStatus ( WOWZStatus wowzStatus ) {
        final StringBuffer statusMessage = new StringBuffer ( "Broadcast status:" );
        // States 0 to 4 are logged and fall through to the main-thread post below. Any other state
        // returns early without posting.
        switch ( wowzStatus.getState ( ) ) {
            case 0:
                statusMessage.append ( "Streaming has stopped" );
                Log.e ( "onWZStatus" , "The broadcast is stopped" );

                break;
            case 1:
                Log.e ( "onWZStatus" , "Broadcast initialization" );

                break;
            case 2:
                statusMessage.append ( "Ready to begin streaming" );
                Log.e ( "onWZStatus" , "Ready to begin streaming" );

                break;
            case 3:
                statusMessage.append ( "Streaming is active" );
                Log.e ( "onWZStatus" , "Streaming is active" );

                break;
            case 4:
                Log.e ( "onWZStatus" , "Broadcast shutting down" );

                break;
            default:
                return;
        }

        Handler uiHandler = new Handler ( Looper.getMainLooper ( ) );
        uiHandler.post ( new Runnable ( ) {
            @Override
            public void run ( ) {
            }
        } );
    }

    @Override
    public void onWZError ( WOWZStatus wowzStatus ) {
        Handler uiHandler = new Handler ( Looper.getMainLooper ( ) );
        uiHandler.post ( new Runnable ( ) {
            @Override
            public void run ( ) {
            }
        } );
    }

    public void setToolbar ( ) {

        toolbar = ( Toolbar ) findViewById ( R.id.toolbar );
        titlee = ( TextView ) findViewById ( R.id.titlee );
        titlee.setText ( "Live Streaming" );
        setSupportActionBar ( toolbar );
        if ( getSupportActionBar ( ) != null ) {
            getSupportActionBar ( ).setDisplayHomeAsUpEnabled ( true );
            getSupportActionBar ( ).setHomeButtonEnabled ( true );
            getSupportActionBar ( ).setDisplayShowTitleEnabled ( false );
            getSupportActionBar ( ).setHomeAsUpIndicator ( R.drawable.back_arrow );
        }
    }

    @Override
    public boolean onOptionsItemSelected ( MenuItem item ) {
        switch ( item.getItemId ( ) ) {

            // The toolbar's up arrow arrives as android.R.id.home and is handled like the back
            // button.
            case android.R.id.home:
                onBackPressed ( );
                return true;
            default:
                return super.onOptionsItemSelected ( item );
        }
    }

    @Override
    public void onBackPressed ( ) {
        super.onBackPressed ( );
        finish ( );
    }

    @Override
    public void onClick ( View v ) {
        switch ( v.getId ( ) ) {
            case R.id.ivSend:
                // Blank or whitespace-only text sends nothing. Note that callStreamCommentService
                // posts the untrimmed text, not the trimmed version checked here.
                if ( !etComment.getText ( ).toString ( ).trim ( ).equalsIgnoreCase ( "" ) ) {
                    callStreamCommentService ( );
                }
                break;
            case R.id.tvStartTest:
                // This click is reachable only while tvStartTest is visible, which case 81
                // controls.
                callStartLiveStreamExamService ( );
                break;
        }
    }

    private void callStreamCommentDetailService ( boolean isProgress ) {

        JSONObject jsonObject = new JSONObject ( );
        try {
            jsonObject.put ( "stream_id" , getIntent ( ).getStringExtra ( "id" ) );
            // Request code 80. isProgress is true only for the first call, made from onCreate.
            new RetrofitServices ( LiveStreaming.this , this , jsonObject , "StreamCommentDetail" , 80 , isProgress ).callPostService ( );
        } catch ( JSONException e ) {
            e.printStackTrace ( );
        }
    }

    private void callStreamCommentService ( ) {

        JSONObject jsonObject = new JSONObject ( );
        try {
            jsonObject.put ( "live_stream_id" , getIntent ( ).getStringExtra ( "id" ) );
            jsonObject.put ( "user_id" , SharedPreference.retriveData ( LiveStreaming.this , "id" ) );
            // The text box is cleared only after a successful reply in case 79, so a failed post
            // leaves the typed comment in place.
            jsonObject.put ( "comment" , etComment.getText ( ).toString ( ) );
            new RetrofitServices ( LiveStreaming.this , this , jsonObject , "streamComment" , 79 , true ).callPostService ( );
        } catch ( JSONException e ) {
            e.printStackTrace ( );
        }
    }

    @Override
    public void serviceResult ( int requestCode , String result ) throws JSONException {

        // A result that is not a JSON object throws here, out to the caller, before the request
        // code is examined.
        JSONObject jsonObject = new JSONObject ( result );
        switch ( requestCode ) {
            case 80:

                // Only status 1 changes the list. Any other status leaves the shown comments
                // unchanged.
                if ( jsonObject.optInt ( "status" ) == 1 ) {

                    commentModelArrayList = new ArrayList<> ( );

                    // Each entry must contain id, comment, a user object with first_name,
                    // last_name and image, a live_stream_comment_replys array, and created_at. A
                    // missing key throws JSONException and abandons the whole refresh.
                    JSONArray jsonArray = jsonObject.getJSONArray ( "data" );
                    for ( int i = 0; i < jsonArray.length ( ); i++ ) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject ( i );

                        CommentModel commentModel = new CommentModel ( );
                        commentModel.setId ( jsonObject1.getString ( "id" ) );
                        commentModel.setComment ( jsonObject1.getString ( "comment" ) );

                        JSONObject jsonObject2 = jsonObject1.getJSONObject ( "user" );
                        // For example, first_name "A" and last_name "B" give the display name "A
                        // B".
                        commentModel.setUser_name ( jsonObject2.getString ( "first_name" ) + " " + jsonObject2.getString ( "last_name" ) );
                        commentModel.setUser_image ( jsonObject2.getString ( "image" ) );

                        ArrayList<ReplyModel> replyModelArrayList = new ArrayList<> ( );

                        JSONArray jsonArray1 = jsonObject1.getJSONArray ( "live_stream_comment_replys" );
                        for ( int j = 0; j < jsonArray1.length ( ); j++ ) {
                            JSONObject jsonObject3 = jsonArray1.getJSONObject ( j );
                            ReplyModel replyModel = new ReplyModel ( );
                            replyModel.setReply ( jsonObject3.getString ( "reply" ) );
                            replyModel.setR_date ( jsonObject3.getString ( "created_at" ) );
                            replyModelArrayList.add ( replyModel );

                        }
                        commentModel.setReplyModelArrayList ( replyModelArrayList );
                        commentModel.setC_date ( jsonObject1.getString ( "created_at" ) );
                        commentModelArrayList.add ( commentModel );

                    }
                    // The first successful response builds the adapter. Later responses replace
                    // commentsList's contents in place and notify, keeping the same adapter and
                    // layout manager.
                    if ( temp.equalsIgnoreCase ( "" ) ) {
                        setCommentsAdapter ( commentModelArrayList );
                        temp = "1";
                    } else {
                        commentsList.clear ( );
                        commentsList.addAll ( commentModelArrayList );
                        commentsAdapter.notifyDataSetChanged ( );
                    }
                }

                break;
            case 81:

                // The start-test button shows only when status is 1, data.exam is "1",
                // data.stream_status is "2", the exam is not marked taken locally, and the
                // top-level giveExam is true. Each other branch hides it.
                if (jsonObject.optInt("status") == 1) {
                    Log.e("jsonObject", "-----------" + jsonObject.toString());

                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                    if (jsonObject1.getString("exam").equalsIgnoreCase("1")) {
                        if (jsonObject1.getString("stream_status").equalsIgnoreCase("2")) {
                            // On each poll that reports stream_status "2", the player is hidden
                            // and its network stack paused, regardless of the button decision.
                            rlPlayer.setVisibility(View.GONE);
                            if (already_taken.equalsIgnoreCase("taken")) {
                                tvStartTest.setVisibility(View.GONE);

                            } else {
                                // giveExam is read from the top-level response, not from data.
                                // getBoolean throws if the key is missing.
                                if (jsonObject.getBoolean("giveExam")) {
                                    tvStartTest.setVisibility(View.VISIBLE);

                                } else {
                                    tvStartTest.setVisibility(View.GONE);

                                }
                            }

                            mStreamPlayerView.pauseNetworkStack();
                        } else {
                            tvStartTest.setVisibility(View.GONE);
                        }
                    } else {
                        tvStartTest.setVisibility(View.GONE);
                    }
                } else {
                    tvStartTest.setVisibility(View.GONE);
                }
                break;

            case 82:

                if ( jsonObject.optInt ( "status" ) == 1 ) {
                    // On success, the exam screen receives this stream's id as stream_id and the
                    // points extra that was passed to this activity.
                    startActivity ( new Intent ( LiveStreaming.this , StreamingExam.class ).putExtra ( "stream_id" , getIntent ( ).getStringExtra ( "id" ) ).putExtra ( "points" , getIntent ( ).getStringExtra ( "points" ) ) );
                } else {
                    // Any non-1 status is treated as the exam already being taken. The flag stops
                    // later polls from showing the button again.
                    already_taken="taken";
                    Toast.makeText ( LiveStreaming.this , ""+"Already Test Taken" , Toast.LENGTH_SHORT ) .show ( ) ;
                    tvStartTest.setVisibility ( View.GONE );

                }
                break;

            case 79:

                // The new comment is built from the reply's comment and created_at, plus the
                // signed-in user's stored name and profile image. It has an empty reply list and
                // no id.
                if ( jsonObject.optInt ( "status" ) == 1 ) {
                    etComment.setText ( "" );
                    JSONObject jsonObject1 = jsonObject.getJSONObject ( "data" );

                    CommentModel commentModel = new CommentModel ( );
                    ArrayList<ReplyModel> list = new ArrayList<> ( );
                    commentModel.setComment ( jsonObject1.getString ( "comment" ) );
                    commentModel.setC_date ( jsonObject1.getString ( "created_at" ) );

                    commentModel.setUser_name ( SharedPreference.retriveData ( LiveStreaming.this , "first_name" ) + " " + SharedPreference.retriveData ( LiveStreaming.this , "last_name" ) );
                    commentModel.setUser_image ( SharedPreference.retriveData ( LiveStreaming.this , "profile_image" ) );
                    commentModel.setReplyModelArrayList ( list );
                    // If no comment list has been shown yet, an empty adapter is built first so
                    // the append below has an adapter to notify.
                    if ( temp.equalsIgnoreCase ( "" ) ) {
                        setCommentsAdapter ( new ArrayList<CommentModel> ( ) );
                        temp = "1";
                    }
                    commentsList.add ( commentModel );

                    // Scrolls to the newly appended last position, then notifies the adapter of
                    // the change.
                    rvComments.scrollToPosition ( commentsList.size ( ) - 1 );
                    commentsAdapter.notifyDataSetChanged ( );

                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy ( ) {
        super.onDestroy ( );
        // cancel stops further polls, and purge removes the cancelled task from the timer's queue.
        timer.cancel ( );
        timer.purge ( );
        // Drops a playback start still pending and stops the player, so neither outlives the screen.
        if ( handler != null ) {
            handler.removeCallbacksAndMessages ( null );
        }
        // Stops playback only when the player reports that it is playing, which is not the case on
        // the status "2" path.
        if ( mStreamPlayerView.isPlaying ( ) ) {
            mStreamPlayerView.stop ( );
        }
    }
}
