package dravofen.com.online.mp3player.fragments;

import g.b_2;

import dravofen.com.online.mp3player.models.TrackPageResponse;

/**
 * Pairs a later-page request with ArtistPageCallback, which appends the result to the fragment's
 * list.
 */
class ArtistPageRequestTask implements Runnable{
   final  ArtistListFragment owner;
   final b_2<TrackPageResponse> call;

    ArtistPageRequestTask(ArtistListFragment owner, b_2<TrackPageResponse> call){
        this.owner =owner;
        this.call =call;
    }

    @Override
    public void run() {
        call.a(new ArtistPageCallback(this));
    }
}
