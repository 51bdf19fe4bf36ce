package melvenix.app.melvenix.adapter;

/**
 * Only the type of AboutUs's unused clientTestimonialAdapter field; nothing builds one.
 */
public class ClientTestimonialAdapter {
}
