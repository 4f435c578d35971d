package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.ProfileOld

/**
 * Shared ProfileOld list in the companion object; it starts empty, not null.
 */
class StaticProfileOld {

    //companion object per default like static
    companion object {
        var staticProfileOld = ArrayList<ProfileOld>()

    }
}
