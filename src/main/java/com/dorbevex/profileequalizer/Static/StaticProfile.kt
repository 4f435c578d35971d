/*
 * Keeps the app-wide profile list and the per-band equalizer offsets in one companion object, so
 * every caller reads and writes the same state. The list methods search by name and move the
 * active flag, clearing it on the other profiles when one is chosen or added.
 * setStaticMilidebFromActiveProfile reads the active profile, the music stream volume and five
 * base values from the caller, then writes the db, seekBar and milliDBDif fields that other code
 * reads afterwards. It needs mainContext set and a non-empty profile list first.
 */
package com.dorbevex.profileequalizer.Static

import android.content.Context
import android.media.AudioManager
import com.dorbevex.profileequalizer.XmlTool
import com.dorbevex.profileequalizer.objects.Profile
import java.text.DecimalFormat

class StaticProfile {

    companion object {
        /**
         * deleteProfile replaces this list rather than editing it, so code holding an older
         * reference keeps the old contents.
         */
        @Volatile var arrayListProfile = ArrayList<Profile>()

        /**
         * create a double of a value, that then will be added to the seekbar position
         */
        @Volatile var dbA = 0f
        /**
         * After setStaticMilidebFromActiveProfile, each db field holds its band's dB centred on
         * half the rounded spread, before clamping.
         */
        @Volatile var dbB = 0f
        @Volatile var dbC = 0f
        @Volatile var dbD = 0f
        @Volatile var dbE = 0f

        /**
         * should be threads save.
         */
        @Volatile var milliDBDifA : Short = 0
        /**
         * The milliDBDif fields hold dB times 100, kept between -1500 and 1500. Each field is
         * volatile on its own, but the five are written one after another, so a reader during an
         * update may see a mix of new and old values.
         */
        @Volatile var milliDBDifB : Short= 0
        @Volatile var milliDBDifC : Short= 0
        @Volatile var milliDBDifD : Short= 0
        @Volatile var milliDBDifE : Short= 0

        /**
         * setStaticMilidebFromActiveProfile dereferences this with !! to get the audio service, so
         * it must be set first.
         */
        var mainContext : Context? = null
        private val xmlTool: XmlTool? = null
        var audioManager: AudioManager? = null
        var volume = 0

        //free stuf
        var isFreeVersion: Boolean = true

        //dynamic stuffe
        var profileWasActive = false
        var activeProfileBefore : String? = null
        private val df = DecimalFormat("0.00")

        // true when half of the spread between the db values is above 15
        var ishigherthan15: Boolean = false


        @Volatile var seekBarA=0f
        @Volatile var seekBarB=0f
        @Volatile var seekBarC=0f
        @Volatile var seekBarD=0f
        @Volatile var seekBarE=0f

        //set active Profile
        fun setProfileActice(name: String) {
            // Every profile whose name matches is marked active and all others inactive; an
            // unknown name leaves none active.
            for (profile in arrayListProfile) {
                if (profile.name == name) {
                    profile.isActive = true
                } else {
                    profile.isActive = false
                }
            }
        }

        fun setProfilesInActive() {
            for (profile in arrayListProfile) {
                profile.isActive = false
            }
        }

        fun addNewProfileAndSetActiveAndOthersInactive(newProfile: Profile) {
            // Clearing first leaves the appended profile as the only active one; the name is not
            // checked for duplicates here.
            setProfilesInActive()
            newProfile.isActive = true
            arrayListProfile.add(newProfile)
        }

        fun getActiveProfile(): Profile? {
            if (arrayListProfile != null) {
                for (profile in arrayListProfile) {
                    if (profile.isActive) {
                        return profile
                    }
                }
            }
            // With no active profile, the first entry is the fallback; on an empty list the
            // IndexOutOfBoundsException is caught and null is returned.
            var ret: Profile? = null
            try {
                ret = arrayListProfile.get(0)
            } catch (exception: IndexOutOfBoundsException) {

            }
            return ret
        }

        //get active Profile of Profile before
        fun getActiveProfileForActiveProfileBefore() {
            // Keeps the name of the last active profile in list order; when none is active,
            // activeProfileBefore keeps its earlier value.
            if (arrayListProfile != null) {
                for (profile in arrayListProfile) {
                    if (profile.isActive) {
                        activeProfileBefore = profile.name
                    }
                }
            }
        }

        fun getProfileByName(name: String): Profile? {
            for (profile in arrayListProfile) {
                if (profile.name == name) {
                    return profile
                }
            }
            return null
        }

        //profileAdministration
        fun doesOneOrMoreProfleExist(): Boolean {
            var someCount = 1
            for (profile in arrayListProfile) {
                someCount++
            }
            return someCount > 2
        }

        fun areMoreProfilesAllowed(): Boolean {
            // The count is the list size, so this is true while three or fewer profiles exist,
            // which lets a fourth be added.
            var somecount = 0
            for (profile in arrayListProfile) {
                somecount++
            }
            return somecount <= 3
        }

        fun doesProfileWithNameExist(name: String): Boolean {
            for (profile in arrayListProfile) {
                if (profile.name == name) {
                    return true
                }
            }
            return false
        }

        /**
         * Drops every profile with that name, not just the first. No other profile is marked
         * active, so after deleting the active one getActiveProfile falls back to the first
         * remaining entry.
         */
        fun deleteProfile(profileName: String) {
            var arrayList: ArrayList<Profile> = ArrayList()
            for (profile in arrayListProfile) {
                if (profile.name != profileName) {
                    arrayList.add(profile)
                }
            }
            val arrayList2 = ArrayList<Profile>()
            arrayListProfile = arrayList2
            arrayListProfile = arrayList
        }



        /**
         * Quarters each seekbar value, shifts so the lowest band is 0, applies fixed per-band
         * shifts and volume-dependent scaling, adds the caller's till values, then centres and
         * clamps the result. Throws if mainContext is null or the profile list is empty.
         */
        fun setStaticMilidebFromActiveProfile(tillA: Float, tillB: Float, tillC: Float, tillD: Float, tillE: Float) {



            audioManager = mainContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager


            val profile = getActiveProfile()

            val devideA = ((profile!!.profileSeekBarA / 4f))
            val devideB = ((profile!!.profileSeekBarB / 4f))
            val devideC = ((profile!!.profileSeekBarC / 4f))
            val devideD = ((profile!!.profileSeekBarD / 4f))
            val devideE = ((profile!!.profileSeekBarE / 4f))

            var lowestValue = devideA
            var arrayList: ArrayList<Float> = ArrayList()

            arrayList.add(devideA)
            arrayList.add(devideB)
            arrayList.add(devideC)
            arrayList.add(devideD)
            arrayList.add(devideE)
            for (item in arrayList) {
                if (item <= lowestValue) {
                    lowestValue = item
                }
            }

            // The loop above finds the minimum, so after this subtraction the lowest band is 0 and
            // the rest are non-negative.
            var voidA = (devideA - lowestValue)
            var voidB = (devideB - lowestValue)
            var voidC = (devideC - lowestValue)
            var voidD = (devideD - lowestValue)
            var voidE = (devideE - lowestValue)

            //here i man alter the standerd profile
            var alterProfile = false
            // A profile named exactly "Standard" ignores its seekbars and uses these fixed
            // offsets; its D value of -7 skips the -8 rule below.
            if (getActiveProfile() != null) {
                if (getActiveProfile()!!.name == "Standard") {
                    alterProfile = true
                    voidA = 32f
                    voidB = 10f
                    voidC = 0f
                    voidD = -7f
                    voidE = 9f
                }
            }
            if (!alterProfile) {
                // Any other profile whose D offset is under 1, including D being the lowest band
                // at 0, gets -8, which the +8 shift below turns into 0.
                if (voidD < 1) {
                    voidD = -8f
                }
            }

            // the volume steps below start from the values before this shift
            val baseB = voidB
            val baseD = voidD
            val baseE = voidE

            // Only A, B, D and E are shifted or scaled; C keeps its offset from the lowest band.
            voidA = voidA - 30.86f
            voidB = voidB - 8f
            voidD = voidD + 8f
            voidE = voidE - 9.8f

            //make new void
            val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

            // The ratio runs from 0 to 1 and the ranges below do not overlap, so at most one block
            // applies; at 0.2 or below none does and the shifted values stay.
            val dividedVolume = volume.toFloat() / maxVolume

            // Example: seekbars 40,20,0,8,16 give offsets 10,5,0,2,4; at a ratio of 0.95, A
            // becomes (10-30.86)*0.324≈-6.76, B (5-9)*0.444≈-1.78, D (2-8)*0.125=-0.75, E
            // (4-10)*1.1=-6.6, while C stays 0.
            if (dividedVolume > 0.9) {
                voidD = (baseD - 8) * 0.125f
                voidB = (baseB - 9) * 0.44444445f
                voidA = voidA * 0.32404405f
                voidE = (baseE - 10) * 1.1f
            }

            // In this and the lower ranges, A and D scale the shifted values while B and E restart
            // from the saved bases.
            if (dividedVolume > 0.8 && dividedVolume <= 0.9) {
                voidA = voidA * 0.45366168f
                voidB = (baseB - 9) * 0.6666667f
                voidD = voidD * 0.25f
                voidE = (baseE - 10) * 1.1f
            }

            if (dividedVolume > 0.7 && dividedVolume <= 0.8) {
                voidA = voidA * 0.5832793f
                voidB = (baseB - 9) * 0.8888889f
                voidD = voidD * 0.25f
                voidE = (baseE - 10) * 1.1f
            }

            if (dividedVolume > 0.6 && dividedVolume <= 0.7) {
                voidA = voidA * 0.71289694f
                voidB = (baseB - 9) * 0.8888889f
                voidD = voidD * 0.375f
                voidE = (baseE - 10) * 1.2f
            }

            if (dividedVolume > 0.5 && dividedVolume <= 0.6) {
                voidA = voidA * 0.81011015f
                voidB = (baseB - 9) * 1.1111112f
                voidD = voidD * 0.375f
                voidE = (baseE - 10) * 1.4f
            }

            if (dividedVolume > 0.3 && dividedVolume <= 0.5) {
                voidA = voidA * 1.0693454f
                voidB = (baseB - 9) * 1.3333334f
                voidD = voidD * 0.5f
                voidE = (baseE - 10) * 1.2f
            }

            // Here B and E take their base minus 9 or 10 without scaling, and D keeps its shifted
            // value.
            if (dividedVolume > 0.2 && dividedVolume <= 0.3) {
                voidA = voidA * 1.0161495f
                voidB = (baseB - 9)
                voidD = voidD
                voidE = (baseE - 10)
            }

            seekBarA= profile!!.profileSeekBarA.toFloat()
            seekBarB = profile!!.profileSeekBarB.toFloat()
            seekBarC = profile!!.profileSeekBarC.toFloat()
            seekBarD = profile!!.profileSeekBarE.toFloat()
            seekBarE = profile!!.profileSeekBarB.toFloat()

            dbA = tillA + voidA
            dbB = tillB + voidB
            dbC = tillC + voidC
            dbD = tillD + voidD
            dbE = tillE + voidE

            var arrayListReturn : ArrayList<Float> = ArrayList()
            arrayListReturn.add(dbA)
            arrayListReturn.add(dbB)
            arrayListReturn.add(dbC)
            arrayListReturn.add(dbD)
            arrayListReturn.add(dbE)

            var highesValue = 0f
            var lowestValue2 = 0f

            lowestValue2 = dbA
            highesValue = dbA
            

            for (item in arrayListReturn){
                if (item> highesValue){
                    highesValue = item
                }

                if (item< lowestValue2){
                    lowestValue2 = item
                }

            }



            // Subtracting the lowest value and then the rounded half spread puts the lowest band
            // at -rounded. Example: 0,4,10,6,2 give a spread of 10 and rounded 5, so the bands
            // become -5,-1,5,1,-3.
            var diffrence = highesValue-lowestValue2
            val rounded = Math.round(diffrence/2).toFloat()


            // Math.round on a Float rounds halves up, so a spread of 31 gives 16 and sets the
            // flag; the lowest band then sits at -16 and is clamped below.
            if (rounded>15){
                ishigherthan15 = true

            }else{
                ishigherthan15 = false
            }

            dbA= dbA-lowestValue2-rounded
            dbB = dbB-lowestValue2-rounded
            dbC = dbC-lowestValue2-rounded
            dbD = dbD-lowestValue2-rounded
            dbE = dbE-lowestValue2-rounded



            // At or below -15 gives -1500, above 15 gives 1500, and anything else is rounded dB
            // times 100, so -5 gives -500 and 1.234 gives 123.
            if (dbA<=-15f) {
                milliDBDifA = -1500
            } else {
                if (dbA>15f){
                    milliDBDifA = 1500
                }else{
                    milliDBDifA = Math.round(dbA* 100).toShort()
                }

            }

            if (dbB<=-15f) {
                milliDBDifB = -1500
            } else {
                if (dbB>15f){
                    milliDBDifB = 1500
                }else{
                    milliDBDifB = Math.round(dbB* 100).toShort()}
                }

            if (dbC<=-15f) {
                milliDBDifC = -1500
            } else {
                if (dbC>15f){
                    milliDBDifC = 1500
                }else{
                    milliDBDifC = Math.round(dbC* 100).toShort()
                }
            }

            if (dbD<=-15f) {
                milliDBDifD = -1500
            } else {
                if (dbD>15f){
                    milliDBDifD = 1500
                }else{
                    milliDBDifD = Math.round(dbD* 100).toShort()
                }
            }

            if (dbE<=-15f) {
                milliDBDifE = -1500
            } else {
                if (dbE>15f){
                    milliDBDifE = 1500
                }else{
                    milliDBDifE = Math.round(dbE* 100).toShort()
                }
            }

        }
    }
}
