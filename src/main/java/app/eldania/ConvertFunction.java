package app.eldania;

import ak.l_2;
import uk.Request;

public class ConvertFunction implements l_2{
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	public static final ConvertFunction INSTANCE=new ConvertFunction();
	
	@Override
	public Object S(Object x){
		return Registry.convert((Request)x);
	}
}
