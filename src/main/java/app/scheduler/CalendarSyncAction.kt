/*
 * Runs one scheduler tick for a drill, in a mode chosen by n. With n == 0, when the node has no
 * open period and should schedule sounds, it passes the sounds of the drill node, its self node
 * and its current exercise to b_2.N with d, then always dispatches TickEvent. Any other n
 * dispatches CountdownTickEvent only when the node can start. Both modes cast d.drill to
 * DrillNode.
 */
package app.scheduler

import android.support.v4.media.session.b_2
import app.drill2.CountdownTickEvent
import app.drill2.DrillNode
import app.drill2.TickEvent
import drill.info.DrillSoundInfo
import jb.DeviceProfile

class CalendarSyncAction(val d:DeviceProfile, val n:Int) : (Scheduler) -> Unit{
    override fun invoke(t:Scheduler){
        if(n == 0){
            val node = d.drill as DrillNode
            if(!node.hasOpenPeriod() && node.shouldScheduleSounds()){

                // queue the sounds of the node, of self and of the current exercise
                val time = sx.b_2.K(node.duration)

                var soundList = node.info.sounds;
                // A null sounds list falls back to a one-element list of the single sound, which
                // may itself be null.
                if(soundList == null){
                    soundList = listOf  <DrillSoundInfo?> (node.info.sound);
                }
                for(s in b_2.t(time, soundList)){
                    b_2.N(d, s)
                }

                val time1 = sx.b_2.K(node.self.duration)
                var soundList1 = node.self.info.sounds
                if(soundList1 == null){
                    soundList1 = listOf <DrillSoundInfo?> (node.self.info.sound);
                }
                for(s in b_2.t(time1, soundList1)){
                    b_2.N(d, s)
                }

                val  time2 = sx.b_2.K(node.currentExercise().duration)
                var soundList2 = node.currentExercise().info.sounds
                if(soundList2 == null){
                    soundList2 = listOf <DrillSoundInfo?> (node.currentExercise().info.sound);
                }
                for(s in b_2.t(time2, soundList2)){
                    b_2.N(d, s)
                }
            }
            val s0 = TickEvent
            d.dispatch(s0)
        } else {
            val node = d.drill as DrillNode
            if(node.canStart()){
                val s0 = CountdownTickEvent
                d.dispatch(s0)
            }
        }
    }
}
