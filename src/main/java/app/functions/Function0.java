package app.functions;

public interface Function0 extends app.lambda.Function {
    Object invoke();
}
