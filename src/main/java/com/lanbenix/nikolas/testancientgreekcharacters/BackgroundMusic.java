/*
 * Plays background music by picking one of three raw audio resources at random and playing it
 * through one MediaPlayer. Each time a track ends, the completion listener resets that player and
 * plays another random pick. doInBackground returns right after start while playback carries on.
 * Both paths read GameActivity.instance, so it must be set before execute.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BackgroundMusic extends AsyncTask<Void,Void,Void>{
    /**
     * Resource names under res/raw; each pick is a uniform random index, so each of the three has
     * a one-in-three chance.
     */
    private List<String> songs = new ArrayList<>();
    public BackgroundMusic(){
        songs.add("sound1");
        songs.add("sound2");
        songs.add("sound3");
    }
    @Override
    protected Void doInBackground(Void... arg0){
                Random random = new Random();
                final MediaPlayer mp = new MediaPlayer();
                try {
                    String targetUri =  "android.resource://" + GameActivity.instance.getPackageName() + "/raw/" + songs.get(random.nextInt(songs.size()));
                    mp.setDataSource(GameActivity.instance, Uri.parse(targetUri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    mp.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Looping stays off so each track ends and fires the listener that moves on to the
                // next song.
                mp.setLooping(false);
                mp.setVolume(1, 1);

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(final MediaPlayer p){
                            Random random = new Random();
                            // reset returns the finished player to idle, which setDataSource
                            // needs; the new pick may repeat the song just played.
                            p.reset();
                            try {
                                String targetUri = "android.resource://" + GameActivity.instance.getPackageName() + "/raw/" + songs.get(random.nextInt(songs.size()));
                                System.out.println("-------setting new sound!!!!");
                                p.setDataSource(GameActivity.instance, Uri.parse(targetUri));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                p.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            p.start();
                        }
                });

                mp.start();

        return null;
    }

}
