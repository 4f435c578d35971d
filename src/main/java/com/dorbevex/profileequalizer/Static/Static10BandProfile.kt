/*
 * Keeps the app-wide ten-band equalizer state in a companion object: the list of profiles, which
 * one is active, and the decibel values derived from it. The profile helpers add, delete, look up
 * and switch the active entry by name. setStaticDezibelFromActiveProfile reads the active profile
 * and the current music volume and turns the first nine bands into per-band gains, scaled by a
 * volume bracket. It then adds the caller's offsets, recentres the ten values around zero and
 * clamps them into the dBDif fields, copying the raw bands into the seekBar fields on the way.
 */
package com.dorbevex.profileequalizer.Static

import android.content.Context
import android.media.AudioManager
import com.dorbevex.profileequalizer.XmlTool
import com.dorbevex.profileequalizer.objects.TenBandProfile
import java.text.DecimalFormat

class Static10BandProfile {

    companion object {



        private val xmlTool : XmlTool? = null
        private val df = DecimalFormat("0.00")
        /**
         * Assigned from StaticProfile.mainContext on each call to
         * setStaticDezibelFromActiveProfile and null before the first call.
         */
        var audioManager: AudioManager? = null
        /**
         * deleteProfile replaces this reference rather than removing from the list, so code
         * holding the old list still sees the deleted profile.
         */
        @Volatile var arrayListProfile : ArrayList<TenBandProfile> = ArrayList<TenBandProfile>()
        /**
         * The dBDif fields are the final per-band outputs, written only by
         * setStaticDezibelFromActiveProfile and always within [-10, 10] after it runs, in band
         * order 1 to 10.
         */
        @Volatile var dBDif31_25:Float=0f
        @Volatile
        var dBDif62_5:Float=0f
        @Volatile
        var dBDif125:Float=0f
        @Volatile
        var dBDif250:Float=0f
        @Volatile
        var dBDif500:Float=0f
        @Volatile
        var dBDif1000:Float=0f
        @Volatile
        var dBDif1500:Float=0f
        @Volatile
        var dBDif3500:Float=0f
        @Volatile
        var dBDif10000:Float=0f
        @Volatile
        var dBDif16000:Float=0f
        /**
         * Intermediate band values of the last computation; after it finishes they hold the
         * recentred but unclamped levels.
         */
        @Volatile var db1:Float=0f
        @Volatile
        var db2:Float=0f
        @Volatile
        var db3:Float=0f
        @Volatile
        var db4:Float=0f
        @Volatile
        var db5:Float=0f
        @Volatile
        var db6:Float=0f
        @Volatile
        var db7:Float=0f
        @Volatile
        var db8:Float=0f
        @Volatile
        var db9:Float=0f
        @Volatile
        var db10:Float=0f
        /**
         * Set on each computation from the rounded half-spread of the ten levels, before clamping.
         */
        @Volatile
        var ishigherthan15:Boolean = false


        /**
         * Music stream volume read during the last computation.
         */
        var volume : Int = 0
        /**
         * Filled by getActiveProfileForActiveProfileBefore and left at its previous value when no
         * profile is active.
         */
        var activeProfileBefore : String? = null
        var profileWasActive : Boolean= false

        /**
         * Raw band values of the active profile as copied by the last computation; seekBar10 is
         * not written there.
         */
        @Volatile
        var seekBar1: Float = 0f
        @Volatile
        var seekBar2: Float = 0f
        @Volatile
        var seekBar3: Float = 0f
        @Volatile
        var seekBar4: Float = 0f
        @Volatile
        var seekBar5: Float = 0f
        @Volatile
        var seekBar6: Float = 0f
        @Volatile
        var seekBar7: Float = 0f
        @Volatile
        var seekBar8: Float = 0f
        @Volatile
        var seekBar9: Float = 0f
        @Volatile
        var seekBar10: Float = 0f

        /**
         * Deactivating every existing profile first leaves the new one as the only active entry;
         * it does not check name clashes or the count from areMoreProfilesAllowed.
         */
        fun addNewProfileAndSetActiveAndOthersInactive(newProfile: TenBandProfile) {
            setProfilesInActive()
            newProfile.isActive=true
            arrayListProfile!!.add(newProfile)
        }

        /**
         * Returns true while the list holds at most 3 entries, so with 3 profiles a fourth may be
         * added and with 4 the result is false.
         */
        fun areMoreProfilesAllowed():Boolean{
            var counter = 0
            for (i in arrayListProfile!!){counter++}
            return if (counter <= 3){true}else false


        }


        /**
         * Leaves no profile active, after which getActiveProfile falls back to the first list
         * entry.
         */
        fun setProfilesInActive(){

            if(arrayListProfile!=null) {
                for (profile in arrayListProfile!!){
                    profile.isActive=false
                }
            }
        }

        /**
         * With several active profiles the last one in list order wins.
         */
        fun getActiveProfileForActiveProfileBefore() {
            if(arrayListProfile!=null) {
                for (profile in arrayListProfile!!) {

                    if(profile.isActive){
                        activeProfileBefore = profile.name
                    }

                }}
        }



        /**
         * Needs StaticProfile.mainContext set and a non-empty profile list whose band1 to band9
         * are non-null, otherwise a !! throws; offsets are added per band after volume scaling.
         */
        fun setStaticDezibelFromActiveProfile(offset1:Float,offset2:Float,offset3:Float,offset4:Float,offset5:Float,offset6:Float,offset7:Float,offset8:Float,offset9:Float,offset10:Float) {
            audioManager = StaticProfile.mainContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val profile1:TenBandProfile = getActiveProfile()!!

            // Stored band values are divided by 4, so a stored 40 becomes 10; band10 of the
            // profile is not read here.
            val band1:Float = profile1.band1!!/4.0f
            val band2:Float = profile1.band2!!/4.0f
            val band3:Float = profile1.band3!!/4.0f
            val band4:Float = profile1.band4!!/4.0f
            val band5:Float = profile1.band5!!/4.0f
            val band6:Float = profile1.band6!!/4.0f
            val band7:Float = profile1.band7!!/4.0f
            val band8:Float = profile1.band8!!/4.0f
            val band9:Float = profile1.band9!!/4.0f


                val bandList: MutableList<Float> = ArrayList<Float>()
            bandList.add(band1)
            bandList.add(band2)
            bandList.add(band3)
            bandList.add(band4)
            bandList.add(band5)
            bandList.add(band6)
            bandList.add(band7)
            bandList.add(band8)
            bandList.add(band9)


                // Each coefficient below is the distance above the lowest of the nine
                // quarter-bands, so at least one is 0 and none is negative; quarter-bands 8, 12
                // and 10 give 0, 4 and 2.
                var lowestValue = band1
                for (i in bandList) if (i <= lowestValue) lowestValue = i


            var coef1:Float = band1 - lowestValue
            var coef2:Float = band2 - lowestValue
            var coef3:Float = band3 - lowestValue
            var coef4:Float = band4 - lowestValue
            var coef5:Float = band5 - lowestValue
            var coef6:Float = band6 - lowestValue
            var coef7:Float = band7 - lowestValue
            var coef8:Float = band8 - lowestValue
            var coef9:Float = band9 - lowestValue

            // A profile named exactly "Standard" ignores its stored bands and takes the fixed
            // coefficients; any other profile keeps its own values apart from the two replacements
            // for bands 7 and 8.
            if (getActiveProfile()!=null ) {
                if(getActiveProfile()!!.name=="Standard"){
                    // fixed levels for the standard profile
                    coef1 = 59.0f
                    coef2 = 33.0f
                    coef3 = 17.0f
                    coef4 = 8.0f
                    coef5 = 1.5f
                    coef6 = 0.0f
                    coef7 = -1.0f
                    coef8 = -8.0f
                    coef9 = 8.0f
                }else{
                    //set band 8 to -9 if it is smaller than 2 dB
                    if(coef8<2f){
                        coef8 = -9f
                    }

                    //set band 7 to -1 if it is smaller than 2 dB
                    if(coef7<2f){
                        coef7 = -1f
                    }
                }

            }






            // Each gain is the coefficient minus a per-band constant; band 6 gets no gain and
            // later uses coef6 directly. For "Standard", gain1 is 59 - 55.12 = 3.88, gain7 is -1 +
            // 1 = 0 and gain8 is -8 + 9 = 1; a non-standard coef8 replaced by -9 also gives gain8
            // = 0.
            var gain1 = coef1 - 55.12f
            var gain2 = coef2 - 30.86f
            var gain3 = coef3 - 16.65f
            var gain4 = coef4 - 7.54f
            var gain5 = coef5 - 1.48f
            var gain7 = coef7 + 1.0f
            var gain8 = coef8 + 9.0f
            var gain9 = coef9 - 9.8f

            // The ratio is divided as Float and then widened, so 12 of 15 gives 0.800000011...,
            // which lands in the (0.8, 0.9] bracket; 10 of 15 gives about 0.667 and lands in (0.6,
            // 0.7].
            val maxSystemVolume  = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volume=audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

            val compensatedVolume=(volume.toFloat() /maxSystemVolume ).toDouble()

            // scale the levels depending on the current music volume
            if(compensatedVolume>0.90){
                gain1 = (coef1 - 55.11f) * 0.36291054f
                gain2 = gain2 * 0.32404405f
                gain3 = gain3 * 0.26906908f
                gain4 = gain4 * 0.132626f
                gain5 = -Math.abs(gain5) * 0.27027026f
                gain7 = gain7 * 0.25f
                gain8 = gain8 * 0.25555554f
                gain9 = gain9 * 1.1224489f
            }

            // gain4 is not scaled in this bracket and keeps its value from above.
            if(compensatedVolume > 0.8 &&  compensatedVolume <= 0.9){
                gain1 = (coef1 - 55.11f) * 0.43549263f
                gain2 = gain2 * 0.45366168f
                gain3 = gain3 * 0.42042044f
                gain5 = gain5 * 0.6756757f
                gain7 = gain7 * 0.25f
                gain8 = gain8 * 0.33333334f
                gain9 = gain9 * 1.1224489f


            }

            if(compensatedVolume > 0.7 &&  compensatedVolume <= 0.8){
                gain1 = (coef1 - 55.11f) * 0.52622026f
                gain2 = gain2 * 0.5832793f
                gain3 = gain3 * 0.6006006f
                gain4 = gain4 * 0.530504f
                gain5 = gain5 * 0.6756757f
                gain7 = gain7 * 0.33333334f
                gain8 = gain8 * 0.33333334f
                gain9 = gain9 * 1.1224489f


            }

            if(compensatedVolume > 0.6 &&  compensatedVolume <= 0.7){
                gain1 = (coef1 - 55.11f) * 0.63509345f
                gain2 = gain2 * 0.71289694f
                gain3 = gain3 * 0.7807808f
                gain4 = gain4 * 0.795756f
                gain5 = gain5 * 0.6756757f
                gain7 = gain7 * 0.33333334f
                gain8 = gain8 * 0.33333334f
                gain9 = gain9 * 1.1224489f


            }

            if(compensatedVolume > 0.5 &&  compensatedVolume <= 0.6){
                gain1 = (coef1 - 55.11f) * 0.7076756f
                gain2 = gain2 * 0.81011015f
                gain3 = gain3 * 0.9009009f
                gain4 = gain4 * 0.928382f
                gain5 = 1.3513514f * gain5
                gain7 = gain7 * 0.5f
                gain8 = gain8 * 0.33333334f
                gain9 = gain9 * 1.1224489f


            }

            // gain7 times 1.0 leaves band 7 as computed above.
            if(compensatedVolume > 0.3 &&  compensatedVolume <= 0.5){
                gain1 = (coef1 - 55.11f) * 0.87098527f
                gain2 = gain2 * 1.0693454f
                gain3 = gain3 * 1.2012012f
                gain4 = gain4 * 1.32626f
                gain5 = gain5 * 2.027027f
                gain7 = gain7 * 1.0f
                gain8 = gain8 * 0.44444445f
                gain9 = gain9 * 1.1224489f


            }

            if(compensatedVolume > 0.2 &&  compensatedVolume <= 0.3){
                gain1 = (coef1 - 55.11f) * 1.0161495f
                gain2 = gain2 * 1.2313675f
                gain3 = gain3 * 1.3813814f
                gain4 = gain4 * 1.591512f
                gain5 = gain5 * 2.027027f
                gain7 = gain7 * 1.0f
                gain8 = gain8 * 0.6666667f
                gain9 = gain9 * 1.1224489f


            }

            // The seek bars get the stored band values, not the quarter values used for the gains.
            seekBar1=profile1.band1!!
            seekBar2=profile1.band2!!
            seekBar3=profile1.band3!!
            seekBar4=profile1.band4!!
            seekBar5=profile1.band5!!
            seekBar6=profile1.band6!!
            seekBar7=profile1.band7!!
            seekBar8=profile1.band8!!
            seekBar9=profile1.band9!!
            // db10 is built from gain9, like db9, and differs from it only by its own offset.
            db1 = gain1 + offset1
            db2 = gain2 + offset2
            db3 = gain3 + offset3
            db4 = gain4 + offset4
            db5 = gain5 + offset5
            db6 = coef6 + offset6
            db7 = gain7 + offset7
            db8 = gain8 + offset8
            db9 = gain9 + offset9
            db10 = gain9 + offset10

            var lowestValue2 = db1
            var higestvalue = db1

            val bandList2: MutableList<Float> = ArrayList<Float>()
            bandList2.add(db1)
            bandList2.add(db2)
            bandList2.add(db3)
            bandList2.add(db4)
            bandList2.add(db5)
            bandList2.add(db6)
            bandList2.add(db7)
            bandList2.add(db8)
            bandList2.add(db9)
            bandList2.add(db10)


            // Largest and smallest of the ten levels, both seeded from db1.
            for (i in bandList2) if (i >higestvalue ) higestvalue = i
            for (i in bandList2) if (i< lowestValue2 ) lowestValue2 = i

            // half of the spread between the highest and the lowest level, rounded
            var halfSpread : Float =( (higestvalue -lowestValue2) /  2)
            // Math.round on a Float rounds halves up, so a spread of 23 gives 11.5 and then 12.
            halfSpread = Math.round(halfSpread).toFloat()

            // The test uses the rounded value, so a raw half-spread of 15.4 gives false and 15.5
            // gives true.
            if(halfSpread> 15f) {
                ishigherthan15=true
            }else{
                ishigherthan15=false
            }
            // Subtracting the lowest level moves it to 0, and subtracting halfSpread centres the
            // range; with lowest -4 and highest 19 the spread is 23 and halfSpread 12, so -4
            // becomes -12 and 19 becomes 11.
            db1 = db1 - lowestValue2 - halfSpread
            db2 = db2 - lowestValue2 - halfSpread
            db3 = db3 - lowestValue2 - halfSpread
            db4 = db4 - lowestValue2 - halfSpread
            db5 = db5 - lowestValue2 - halfSpread
            db6 = db6 - lowestValue2 - halfSpread
            db7 = db7 - lowestValue2 - halfSpread
            db8 = db8 - lowestValue2 - halfSpread
            db9 = db9 - lowestValue2 - halfSpread
            db10 = db10 - lowestValue2 - halfSpread


            // Each band is clamped to [-10, 10]; continuing the example, -12 becomes -10 and 11
            // becomes 10.
            val min = -10.0f
            val max = 10.0f

            dBDif31_25 = if (db1 <= min) {
                min
            } else if (db1 > max) {
                max
            } else {
                db1
            }

            dBDif62_5 = if (db2 <= min) {
                min
            } else if (db2 > max) {
                max
            } else {
                db2
            }

            dBDif125 = if (db3 <= min) {
                min
            } else if (db3 > max) {
                max
            } else {
                db3
            }

            dBDif250 = if (db4 <= min) {
                min
            } else if (db4 > max) {
                max
            } else {
                db4
            }

            dBDif500 = if (db5 <= min) {
                min
            } else if (db5 > max) {
                max
            } else {
                db5
            }
            dBDif1000 = if (db6 <= min) {
                min
            } else if (db6 > max) {
                max
            } else {
                db6
            }

            dBDif1500 = if (db7 <= min) {
                min
            } else if (db7 > max) {
                max
            } else {
                db7
            }

            dBDif3500 = if (db8 <= min) {
                min
            } else if (db8 > max) {
                max
            } else {
                db8
            }

            dBDif10000 = if (db9 <= min) {
                min
            } else if (db9 > max) {
                max
            } else {
                db9
            }

            dBDif16000 = if (db10<= min) {
                min
            } else if (db10 > max) {
                max
            } else {
                db10
            }











        }

        /**
         * Returns the first active profile in list order, otherwise the first entry without
         * marking it active; an empty list raises IndexOutOfBoundsException, which is caught so
         * the result is null.
         */
        fun getActiveProfile(): TenBandProfile? {
            if(arrayListProfile!=null) {
                for (profile in arrayListProfile!!){
                    if(profile.isActive){
                        return profile
                    }
                }
            }

            // no active profile: fall back to the first one
            var activeProfile: TenBandProfile? = null
            try{
                if(arrayListProfile!=null){       activeProfile=  arrayListProfile!![0]}
            }catch (ie: IndexOutOfBoundsException){

            }



            return activeProfile
        }

        /**
         * Compares names with ==, so string content decides; the first match is returned and null
         * when none matches.
         */
        fun getProfileByName(name:String):TenBandProfile?{
            var profile: TenBandProfile? = null
            for (profile in arrayListProfile!!){

                if (profile.name==name){
                    return profile
                }
            }
            return profile
        }

        /**
         * Every profile with this exact name becomes active and all others inactive; an unknown
         * name leaves none active.
         */
        fun setProfileActice(name: String){
            for (profile in arrayListProfile!!){

                if (profile.name==name){
                    profile.isActive= true
                }else{
                    profile.isActive= false
                }
            }
        }

        /**
         * Removes every profile with this name, not only the first; removing the active one leaves
         * none active until another is set.
         */
        fun deleteProfile(profileName: String) {

            val newList = ArrayList<TenBandProfile>()
            for (profile in arrayListProfile!!) {
                if(profile.name!=profileName){
                    //if the name is not the name that should be deleted, then add
                    //the profile to the new list
                    newList.add(profile)

                }}
            arrayListProfile = ArrayList<TenBandProfile>()
            arrayListProfile=newList

        }
        fun doesProfileWithNameExist(name:String):Boolean{

            for (profile in arrayListProfile!!){

                if(profile.name == name){
                    return true
                }
            }
            return false
        }

        /**
         * count starts at 1, so count > 2 holds only when the list has two or more profiles.
         */
        fun doesOneOrMoreProfleExist(): Boolean{
            var count: Int = 1
            for (profile in arrayListProfile!!){
                count++
            }
            return count>2
        }

    }
}
