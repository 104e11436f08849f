package emmo.charge.app.view.jbox2d

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import emmo.charge.app.R
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.EdgeShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.collision.shapes.Shape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

/**
 * A frame whose children tagged R.id.wd_view_circle_tag (true) are balls of a 2D physics world
 * (JBox2D): they fall from where they were added, bounce off the view's edges, the bottom
 * triangles and each other, and follow the gravity given by onSensorChanged.
 */
class JBoxCollisionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Pixels per metre of the world. */
    private val ratio = 50f
    private val world = World(Vec2(0f, 9.8f))
    private val bodies = HashMap<View, Body>()
    private val staticBodies = ArrayList<Body>()
    private var triangle: IntArray? = null
    private var running = false

    private val stepper = object : Runnable {
        override fun run() {
            if (!running) return
            step()
            // A fixed 60 Hz tick, matching the world's time step.
            postDelayed(this, 16)
        }
    }

    /**
     * Two static right triangles in the bottom corners (in pixels): the left one leftWidth wide and
     * leftHeight high, the right one rightWidth wide and rightHeight high, so the balls roll
     * towards the middle as in the can's rounded bottom.
     */
    fun setTriangleBody(leftWidth: Int, leftHeight: Int, rightWidth: Int, rightHeight: Int) {
        triangle = intArrayOf(leftWidth, leftHeight, rightWidth, rightHeight)
        createStaticBodies()
    }

    /** The gravity in m/s², in the view's axes (x to the right, y downwards). */
    fun onSensorChanged(x: Float, y: Float) {
        world.gravity = Vec2(x, y)
        // Balls at rest sleep; wake them so they follow the new gravity.
        bodies.values.forEach { it.isAwake = true }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createStaticBodies()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        running = true
        post(stepper)
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(stepper)
        super.onDetachedFromWindow()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        bodies.remove(child)?.let { world.destroyBody(it) }
    }

    private fun m(px: Float) = px / ratio

    private fun addStatic(shape: Shape) {
        val body = world.createBody(BodyDef().apply { type = BodyType.STATIC })
        body.createFixture(FixtureDef().apply {
            this.shape = shape
            friction = 0.3f
        })
        staticBodies.add(body)
    }

    /** The view's four edges and the bottom triangles; rebuilt when the size or triangles change. */
    private fun createStaticBodies() {
        staticBodies.forEach { world.destroyBody(it) }
        staticBodies.clear()
        if (width == 0 || height == 0) return
        val w = m(width.toFloat())
        val h = m(height.toFloat())
        val corners = listOf(Vec2(0f, 0f), Vec2(w, 0f), Vec2(w, h), Vec2(0f, h))
        for (i in corners.indices) {
            addStatic(EdgeShape().apply { set(corners[i], corners[(i + 1) % corners.size]) })
        }
        triangle?.let { (lw, lh, rw, rh) ->
            if (lw > 0 && lh > 0) {
                addStatic(PolygonShape().apply {
                    set(arrayOf(Vec2(0f, h), Vec2(m(lw.toFloat()), h), Vec2(0f, h - m(lh.toFloat()))), 3)
                })
            }
            if (rw > 0 && rh > 0) {
                addStatic(PolygonShape().apply {
                    set(arrayOf(Vec2(w, h), Vec2(w, h - m(rh.toFloat())), Vec2(w - m(rw.toFloat()), h)), 3)
                })
            }
        }
    }

    /** A ball for each tagged child that has none yet, where the child now is. */
    private fun createBalls() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.getTag(R.id.wd_view_circle_tag) != true || bodies.containsKey(child)) continue
            // Its LayoutParams give the size before the first layout pass.
            val size = if (child.width > 0) child.width else child.layoutParams?.width ?: 0
            if (size <= 0) continue
            val radius = m(size / 2f)
            val body = world.createBody(BodyDef().apply {
                type = BodyType.DYNAMIC
                position.set(m(child.x) + radius, m(child.y) + radius)
            })
            body.createFixture(FixtureDef().apply {
                shape = CircleShape().apply { m_radius = radius }
                density = 1f
                friction = 0.3f
                restitution = 0.3f
            })
            bodies[child] = body
        }
    }

    private fun step() {
        if (width == 0 || height == 0) return
        createBalls()
        world.step(1f / 60f, 8, 3)
        for ((view, body) in bodies) {
            val r = body.fixtureList.shape.m_radius * ratio
            view.x = body.position.x * ratio - r
            view.y = body.position.y * ratio - r
            view.rotation = Math.toDegrees(body.angle.toDouble()).toFloat()
        }
    }
}
